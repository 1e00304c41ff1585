/*
 * Callbacks for cash-out, profile and logout actions; Profile also receives an ImageView.
 */
package com.quatenex.znap.ui.home;

import android.widget.ImageView;

public interface SlidingInterface {
    void onCashOutClick();
    void Profile(ImageView iv_close);
    void onLogoutClicked();
}
