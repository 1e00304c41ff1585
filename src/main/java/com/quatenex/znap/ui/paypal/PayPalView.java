package com.quatenex.znap.ui.paypal;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.bankdetails.BankDetailsResponse;

/**
 * Result callback for PayPalPresenter; the save answers like the bank-details save.
 */
public interface PayPalView extends LoadBaseView {

    void onPayPalResponse(BankDetailsResponse bankDetailsResponse);
}
