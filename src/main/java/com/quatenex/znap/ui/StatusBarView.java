package com.quatenex.znap.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

// this work only in API version 21 and above
// it add a empty space equal to height of the status bar at the top
// this make sure that content is shown below the status bar
public class StatusBarView extends View {

    private int mStatusBarHeight = 0;

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays the window out behind the status bar so this view receives the status bar
            // height as its top inset.
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // remember the status bar height from the top inset
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mStatusBarHeight = insets.getSystemWindowInsetTop();
            // Consuming the insets returns a copy with them zeroed, so views dispatched after this
            // one do not add the same padding again.
            insets = insets.consumeSystemWindowInsets();
        }

        return insets;
    }

    // measure dimensions
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height stays 0 below API 21 and until insets are first applied.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mStatusBarHeight);
    }

}
