/*
 * Callbacks BankDetailsPresenter uses to hand a save reply or a fetched payment list to its view,
 * on top of LoadBaseView's methods.
 */
package com.quatenex.znap.ui.bankdetails;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.bankdetails.BankDetailsResponse;
import com.quatenex.znap.data.response.userpayment.UserPaymentResponse;

public interface BankDetailsView extends LoadBaseView {


    void onBankDetailsResponse(BankDetailsResponse bankDetailsResponse);

    void onUserPaymentResponse(UserPaymentResponse userPaymentResponse);

}
