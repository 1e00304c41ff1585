// Stand-in for the PayTabs payment SDK's card screen (com.paytabs, a vendor SDK that is not served): no payment
// can be made here, so every request is answered at once as declined, never paid: RESULT_OK with a
// pt_response_code other than "100", the order id as transaction id and pt_result "Declined".
// Manifest: <activity android:name="com.paytabs.paytabs_sdk.payment.ui.activities.PayTabActivity"/>
package com.paytabs.paytabs_sdk.payment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayTabActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pt_response_code", "400");
        result.putExtra("pt_transaction_id", getIntent().getStringExtra("pt_order_id"));
        result.putExtra("pt_result", "Declined");
        setResult(RESULT_OK, result);
        finish();
    }
}
