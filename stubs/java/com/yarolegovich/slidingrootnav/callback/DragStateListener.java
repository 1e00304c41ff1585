// Stand-in for SlidingRootNav's drag callback (com.yarolegovich:sliding-root-nav, not served): told when the
// content starts moving and when it has stopped, with whether the menu is then open.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {

    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
