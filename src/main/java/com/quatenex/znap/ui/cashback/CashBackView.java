/*
 * Callbacks the cashback presenter uses to deliver the list, quantity-change and delete results,
 * on top of the loading and error calls from LoadBaseView.
 */
package com.quatenex.znap.ui.cashback;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.cashback.CashBackResponse;
import com.quatenex.znap.data.response.changequantity.ChangeQuantityResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;

public interface CashBackView  extends LoadBaseView {
    void OnCashBackResponse(CashBackResponse cashBackResponse);

    void OnQuentityResponse(ChangeQuantityResponse changeQuantityResponse);

    void OnDeleteResponse(DeleteResponse deleteResponse);
}
