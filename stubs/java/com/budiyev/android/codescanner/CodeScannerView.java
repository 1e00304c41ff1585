// Stand-in for the budiyev code scanner's view (com.budiyev.android:code-scanner, not served): the app only
// places it in a layout and binds it (scanning goes through zxing-android-embedded), so it is a plain
// FrameLayout that keeps the XML constructor.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
