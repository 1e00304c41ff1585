/*
 * Contract through which the presenter hands a loaded SuperMarketList to the screen.
 */
package com.quatenex.znap.ui.supermarket;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.supermarket.SuperMarketList;

public interface SuperMarketView extends LoadBaseView {

    void OnMarketResponse(SuperMarketList response);

}
