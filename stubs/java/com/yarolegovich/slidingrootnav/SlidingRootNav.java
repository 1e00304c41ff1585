// Stand-in for SlidingRootNav (com.yarolegovich:sliding-root-nav, not served): the drawer the builder injects.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    boolean isMenuOpened();

    void openMenu();

    void closeMenu();

    void setMenuLocked(boolean locked);
}
