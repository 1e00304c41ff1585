/*
 * ImageView whose measured height follows the drawable's aspect ratio at the width it is offered.
 * Without a drawable it keeps the normal ImageView measurement.
 */
package com.quatenex.znap.ui.welcome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProportionalImageview extends ImageView {
    public ProportionalImageview(Context context) {
        super(context);
    }

    public ProportionalImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = getDrawable();
        if (d != null) {
            // The spec size is used whatever the spec mode, so the view takes the full offered
            // width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The multiply happens before the divide so that integer division keeps precision. For
            // example, width 1080 with a 400x300 drawable gives 1080*300/400 = 810. Dividing first
            // would give 300/400 = 0.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
