/*
 * Adds the pending-referral result callback to the loading and error callbacks that LoadBaseView
 * supplies.
 */
package com.quatenex.znap.ui.ReferPending;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.refercashbackpending.ReferPendingResponse;

/**
 * Result callback for ReferCashBackPendingPresenter, implemented by ReferCashBackPendingFragment.
 */
public interface ReferCashBackPendingView extends LoadBaseView {

    void onReferalPendingResponse(ReferPendingResponse referPendingResponse);
}
