// Stand-in for SlidingRootNav's root view (com.yarolegovich:sliding-root-nav, not served): holds the menu
// behind the content and moves the content sideways to show or hide the menu. There is no swipe gesture:
// the menu opens and closes through openMenu/closeMenu, as when it is locked.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.List;

class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    // A fixed id, so that the open state is saved and restored with the activity's views.
    private static final int ROOT_ID = 0x0f5a1d01;

    private final View menu;
    private final View content;
    private final int dragDistance;
    private final boolean contentClickableWhenMenuOpened;
    private final boolean restoreState;
    private final List<DragStateListener> dragStateListeners;
    private boolean menuOpened;
    private boolean menuLocked;

    SlidingRootNavLayout(Context context, View menu, View content, int dragDistance,
                         boolean contentClickableWhenMenuOpened, boolean restoreState,
                         List<DragStateListener> dragStateListeners) {
        super(context);
        setId(ROOT_ID);
        this.menu = menu;
        this.content = content;
        this.dragDistance = dragDistance;
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
        this.restoreState = restoreState;
        this.dragStateListeners = dragStateListeners;
        menu.setVisibility(INVISIBLE);
        addView(menu);
        addView(content);
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public void openMenu() {
        moveTo(true, true);
    }

    @Override
    public void closeMenu() {
        moveTo(false, true);
    }

    @Override
    public void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    private void moveTo(boolean open, boolean animated) {
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        menuOpened = open;
        float target = open ? dragDistance : 0;
        content.animate().cancel();
        if (open) {
            menu.setVisibility(VISIBLE);
        }
        if (animated) {
            content.animate().translationX(target).setDuration(250).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (!menuOpened) {
                        menu.setVisibility(INVISIBLE);
                    }
                }
            }).start();
        } else {
            content.setTranslationX(target);
            menu.setVisibility(open ? VISIBLE : INVISIBLE);
        }
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragEnd(open);
        }
    }

    // While the menu is open and the content may not be clicked, a tap on the content closes the menu.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return menuOpened && !contentClickableWhenMenuOpened && ev.getX() >= content.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && menuOpened && !contentClickableWhenMenuOpened) {
            closeMenu();
        }
        return menuOpened && !contentClickableWhenMenuOpened;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putBoolean("menuOpened", menuOpened);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        if (restoreState && bundle.getBoolean("menuOpened")) {
            moveTo(true, false);
        }
    }
}
