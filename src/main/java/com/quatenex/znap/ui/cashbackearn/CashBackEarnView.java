/*
 * Adds the callback that delivers referral cashback results to LoadBaseView's loading contract.
 */
package com.quatenex.znap.ui.cashbackearn;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.refercaskback.ReferCashBackResponse;

public interface CashBackEarnView extends LoadBaseView {

    void onReferalCashBackResponse(ReferCashBackResponse response);
}
