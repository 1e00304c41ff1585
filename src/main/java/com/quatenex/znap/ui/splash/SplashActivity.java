package com.quatenex.znap.ui.splash;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.utils.TextUtils;

/**
 * Launcher. Keeps the "ref" code of a referral link for signup, then sends a signed-in user (a
 * stored user id, which is the login token) to home and everyone else to the onboarding pages.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Referral code from the link that opened the app; SignupActivity sends it with the
     * registration.
     */
    public static String referralCode;

    private AppPreference appPreference;
    private Navigator navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        // The link lookup always completes, with or without a link; the next screen opens then.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnCompleteListener(this, new OnCompleteListener<PendingDynamicLinkData>() {
                    @Override
                    public void onComplete(@NonNull Task<PendingDynamicLinkData> task) {
                        if (task.isSuccessful()) {
                            readReferralCode(task.getResult());
                        } else {
                            Log.e("SplashActivity", "Oops, we couldn't retrieve dynamic link data");
                        }
                        route();
                    }
                });
    }

    private void readReferralCode(PendingDynamicLinkData pendingDynamicLinkData) {
        Uri link = pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null;
        if (link != null && link.isHierarchical() && !TextUtils.isEmpty(link.getQueryParameter("ref"))) {
            referralCode = link.getQueryParameter("ref");
            appPreference.putReferralSignup(referralCode);
            Log.i("SplashActivity", "referral code " + referralCode);
        }
    }

    private void route() {
        if (!TextUtils.isEmpty(appPreference.getUserId())) {
            navigator.navigateToHomeActivity(this);
        } else {
            navigator.navigateToWelcomeActivity(this);
        }
        finish();
    }
}
