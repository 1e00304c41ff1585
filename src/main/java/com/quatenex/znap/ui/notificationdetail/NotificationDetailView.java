/*
 * Adds to LoadBaseView's loading and error hooks a callback that receives the fetched ProductList.
 */
package com.quatenex.znap.ui.notificationdetail;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.notificationdetail.ProductList;

public interface NotificationDetailView extends LoadBaseView {

  void onDetailResponse(ProductList detailResponse);
}
