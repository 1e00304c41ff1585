/*
 * Extends the view contract with loading-indicator toggles and an error-message display.
 */
package com.quatenex.znap.base;

public interface LoadBaseView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError(String message);
}
