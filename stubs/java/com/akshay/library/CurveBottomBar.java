// Stand-in for CurveBottomBar (com.akshay.library, not served): a BottomNavigationView whose bar is painted
// in the colour given to setBottomBarColor, with a curved notch at the top centre for the floating button.
package com.akshay.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class CurveBottomBar extends BottomNavigationView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CurveBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setBackgroundColor(Color.TRANSPARENT);
        setWillNotDraw(false);
    }

    public void setBottomBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2;
        float half = 40 * density;
        float depth = Math.min(28 * density, h / 2);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(cx - half, 0);
        path.cubicTo(cx - half / 2, 0, cx - half / 2, depth, cx, depth);
        path.cubicTo(cx + half / 2, depth, cx + half / 2, 0, cx + half, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
