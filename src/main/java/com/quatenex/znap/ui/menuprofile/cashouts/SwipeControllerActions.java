package com.quatenex.znap.ui.menuprofile.cashouts;

/**
 * What a tap on a row's swipe button does. Both methods do nothing here: a screen overrides the
 * one whose button it uses (SwipeController shows the right-hand button).
 */
public abstract class SwipeControllerActions {

    public void onLeftClicked(int position) {
    }

    public void onRightClicked(int position) {
    }
}
