/*
 * Callbacks AffiliatePresenter uses to hand the affiliate list and click responses to its screen,
 * besides the loading and error methods.
 */
package com.quatenex.znap.ui.affiliate;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.affiliate.AffiliateClick;
import com.quatenex.znap.data.response.affiliate.AffiliateList;

public interface AffiliateView extends LoadBaseView {

    void OnAffiliateResponse(AffiliateList affiliateList);
    void OnAffiliateClickResponse(AffiliateClick affiliateClick);
}
