/*
 * View contract for ScreenPresenter. It adds a callback for the loaded WelcomeResponse to the
 * loading and error methods it inherits.
 */
package com.quatenex.znap.ui.welcome;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.screens.WelcomeResponse;

public interface ScreenView extends LoadBaseView {
    void OnWelcomeScreen(WelcomeResponse welcomeResponse);
}
