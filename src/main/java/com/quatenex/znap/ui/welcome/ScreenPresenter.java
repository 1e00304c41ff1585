/*
 * Fetches onboarding or help screen data through AppRepo and hands it to a ScreenView. Each
 * request shows loading and applies the shared scheduler transform to the repository observable.
 * On success it passes a non-null response to OnWelcomeScreen and hides loading; on error it shows
 * the message and hides loading. setView must be called before either fetch, because both call
 * showLoading on the stored view straight away.
 */
package com.quatenex.znap.ui.welcome;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class ScreenPresenter extends AbstractBasePresenter<ScreenView> {
    @Inject
    AppRepo appRepo;
    /**
     * The presenter keeps its own reference alongside the base class's. The result callbacks check
     * it for null before using it.
     */
    private ScreenView screenView;

    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        // Lets the repository component fill the @Inject field appRepo.
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(ScreenView view) {
        super.setView(view);
        this.screenView = view;

    }

    public void getOnBoardScreens(String userId) {
        screenView.showLoading();
        // A null response skips OnWelcomeScreen, but loading is still hidden.
        appRepo.getOnBoardScreens(userId).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (screenView != null) {
                if (response != null) {
                    screenView.OnWelcomeScreen(response);
                }
                screenView.hideLoading();
            }
        }, error -> {
            if (screenView != null) {
                screenView.showError(error.getMessage());
                screenView.hideLoading();
            }
        });

    }

    public void getHelpScreens(String userId) {
        screenView.showLoading();
        // The user id is passed as both arguments.
        appRepo.getHelpScreens(userId, userId).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (screenView != null) {
                if (response != null) {
                    screenView.OnWelcomeScreen(response);
                }
                screenView.hideLoading();
            }
        }, error -> {
            if (screenView != null) {
                screenView.showError(error.getMessage());
                screenView.hideLoading();
            }
        });
    }
}
