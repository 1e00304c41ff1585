/*
 * Shows a retry screen for a lost connection. On each Retry tap it checks the active network. If
 * it is connected, the user goes to home and this screen finishes; otherwise a toast says there is
 * no connection.
 */
package com.quatenex.znap.ui.internetCheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.utils.UiUtils;

/**
 * Opened when a page could not reach the server; the caller finishes HomeActivity behind it. Retry
 * starts home afresh once a network is connected.
 */
public class InternetCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_check);
        Button btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    AppController.getInstance().getNavigator().navigateToHomeActivity(InternetCheckActivity.this);
                    // Finishing keeps the retry screen out of the back stack behind the new home
                    // screen.
                    finish();
                } else {
                    UiUtils.showToast(InternetCheckActivity.this, "No internet connection");
                }
            }
        });
    }

    private boolean isConnected() {
        // A missing connectivity service and a missing active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // This only asks whether the system reports the active network as connected; it does not
        // check that the server answers.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
