// Stand-in for ViewTooltip (com.github.florent37.viewtooltip, not served): a rounded text bubble shown in a
// PopupWindow above the anchor view, hidden again after the auto-hide delay.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    /**
     * Only TOP exists in this stub, whereas ViewTooltip's Position also offers LEFT, RIGHT and
     * BOTTOM; show() here places the bubble above the anchor for TOP and below it for any other
     * value.
     */
    public enum Position {
        TOP
    }

    private final Activity activity;
    private final View anchor;
    private boolean autoHide;
    private long autoHideDuration;
    private int corner;
    private Position position = Position.TOP;
    private String text;

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.autoHideDuration = duration;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public void show() {
        int pad = Math.round(10 * activity.getResources().getDisplayMetrics().density);
        TextView bubble = new TextView(activity);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#1F7C82"));
        background.setCornerRadius(corner);
        bubble.setBackground(background);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        final PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - bubble.getMeasuredWidth()) / 2;
        int y = position == Position.TOP ? location[1] - bubble.getMeasuredHeight() : location[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        if (autoHide) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
            }, autoHideDuration);
        }
    }
}
