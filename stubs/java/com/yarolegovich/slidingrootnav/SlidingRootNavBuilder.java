// Stand-in for SlidingRootNavBuilder (com.yarolegovich:sliding-root-nav, not served): inject() inflates the
// menu layout behind the activity's content view; openMenu/closeMenu slide the content aside and back.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {

    private final Activity activity;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private int menuLayoutRes;
    private int dragDistanceDp = 180;
    private boolean menuLocked;
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutResId) {
        menuLayoutRes = layoutResId;
        return this;
    }

    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        menuLocked = locked;
        return this;
    }

    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistanceDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, contentParent, false);
        int dragDistancePx = Math.round(dragDistanceDp * activity.getResources().getDisplayMetrics().density);
        // The content only slides sideways; the library by default also shrinks it while the menu
        // opens and lets the user swipe it open.
        SlidingRootNavLayout root = new SlidingRootNavLayout(activity, menu, content, dragDistancePx,
                contentClickableWhenMenuOpened, savedState != null, dragStateListeners);
        root.setMenuLocked(menuLocked);
        contentParent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
