/*
 * Callbacks a referral screen implements: the loading and error hooks from LoadBaseView, plus the
 * referral result.
 */
package com.quatenex.znap.ui.referfriend;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.referal.ReferalResponse;

/**
 * Project : Znap
 */

public interface ReferFriendView extends LoadBaseView {

    void onReferalResponse(ReferalResponse response);
}
