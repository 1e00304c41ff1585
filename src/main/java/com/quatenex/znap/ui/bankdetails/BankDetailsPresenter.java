/*
 * Fetches and saves a user's payment details through the injected AppRepo and shows the view's
 * loading dialog around each request. Both methods subscribe with RxJavaUtils' observer
 * schedulers, pass a non-null reply to the view, report a failure through showError, and hide the
 * dialog in every case. Each callback first checks that view is still set. setView must be called
 * before either method, since both call view.showLoading right away.
 */
package com.quatenex.znap.ui.bankdetails;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class BankDetailsPresenter extends AbstractBasePresenter<BankDetailsView> {

    /**
     * Kept alongside the superclass's copy so the callbacks can reach the BankDetailsView methods
     * directly.
     */
    private BankDetailsView view;
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(BankDetailsView view) {
        super.setView(view);
        this.view = view;
    }


    public void savePaymentDetails(String userId,String accountNumber, String bankName, String payout, String paymentMethod) {

        view.showLoading();
        // The repository takes the bank name before the account number and receives userId twice;
        // the payout argument carries the account holder name that the fragment reads from its
        // name field.
        appRepo.saveBankDetails(userId, bankName, accountNumber, userId, payout, paymentMethod)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(bankDetailsResponse -> {
                    if (view != null) {
                        if (bankDetailsResponse != null) {
                            view.onBankDetailsResponse(bankDetailsResponse);
                        }
                        // hideLoading runs even when the reply is null, so the dialog never stays
                        // up on an empty reply.
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }

    public void getPayment(String userId) {

        view.showLoading();

        // userId is passed for both repository arguments.
        appRepo.getUserPayment(userId, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(userPaymentResponse -> {
                    if (view != null) {
                        if (userPaymentResponse != null) {
                            view.onUserPaymentResponse(userPaymentResponse);
                        }
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });

    }
}
