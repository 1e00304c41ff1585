package com.quatenex.znap.ui.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.znap.R;

/**
 * Shows terms handed over as HTML in the "terms" extra (payment and voucher pages, signup). The
 * "from" extra names the caller; back, on screen or on the device, closes the page.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtHead = findViewById(R.id.txtHead);
        WebView webView = findViewById(R.id.webView);

        String terms = getIntent().getStringExtra("terms");
        txtHead.setText("Terms & Conditions");
        webView.loadDataWithBaseURL(null, terms == null ? "" : terms, "text/html", "UTF-8", null);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
