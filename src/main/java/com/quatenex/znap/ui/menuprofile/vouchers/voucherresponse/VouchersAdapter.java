/*
 * Holds an inner RecyclerView.ViewHolder whose constructor only passes the given view on to its
 * superclass.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VouchersAdapter {

    class VouchersHolder extends RecyclerView.ViewHolder{

        public VouchersHolder(@NonNull View view) {
            super(view);
        }
    }
}
