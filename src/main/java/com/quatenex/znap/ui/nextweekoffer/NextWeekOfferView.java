/*
 * View contract for the next-week offer screen; it adds no methods of its own to LoadBaseView.
 */
package com.quatenex.znap.ui.nextweekoffer;

import com.quatenex.znap.base.LoadBaseView;

public interface NextWeekOfferView extends LoadBaseView {

}
