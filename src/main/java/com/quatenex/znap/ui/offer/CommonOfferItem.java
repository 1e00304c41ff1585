/*
 * Carries an offer response and a next-week offer response together, so one object can hold both
 * and be passed to OfferListView.onCommonOfferResponse; both fields start null and are set
 * independently through the setters.
 */
package com.quatenex.znap.ui.offer;

import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;

public class CommonOfferItem {

    OfferResponse offerResponse;
    NextWeekOfferResponse nextWeekOfferResponse;

    public OfferResponse getOfferResponse() {
        return offerResponse;
    }

    public void setOfferResponse(OfferResponse offerResponse) {
        this.offerResponse = offerResponse;
    }

    public NextWeekOfferResponse getNextWeekOfferResponse() {
        return nextWeekOfferResponse;
    }

    public void setNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {
        this.nextWeekOfferResponse = nextWeekOfferResponse;
    }

}
