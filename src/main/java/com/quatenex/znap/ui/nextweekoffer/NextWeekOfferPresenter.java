/*
 * Presenter for the next-week offer screen. inject hands it to the repository component so appRepo
 * gets filled, and setView stores the view both in the base class and in a local field.
 */
package com.quatenex.znap.ui.nextweekoffer;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;

import javax.inject.Inject;

public class NextWeekOfferPresenter extends AbstractBasePresenter<NextWeekOfferView> {

    @Inject
    AppRepo appRepo;

    private NextWeekOfferView view;

    @Override
    protected void inject(RepositoryComponant componant) {
        componant.inject(NextWeekOfferPresenter.this);
    }

    @Override
    public void setView(NextWeekOfferView view) {
        super.setView(view);
        this.view = view;
    }
}
