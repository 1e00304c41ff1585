package com.quatenex.znap.ui.splash;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

    private static final long SPLASH_DELAY = 1500;
    /**
     * Referral code from the last dynamic link; SignupActivity sends it with the registration.
     */
    public static String referralCode;

    private AppPreference appPreference;
    private Navigator navigator;
    private final Handler handler = new Handler();
    private final Runnable route = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(appPreference.getUserId())) {
                navigator.navigateToHomeActivity(SplashActivity.this);
            } else {
                navigator.navigateToWelcomeActivity(SplashActivity.this);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        readReferralLink();
        handler.postDelayed(route, SPLASH_DELAY);
    }

    private void readReferralLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri link = null;
                        if (pendingDynamicLinkData != null) {
                            link = pendingDynamicLinkData.getLink();
                        }
                        if (link != null && !TextUtils.isEmpty(link.getQueryParameter("ref"))) {
                            referralCode = link.getQueryParameter("ref");
                            appPreference.putReferralSignup(referralCode);
                            Log.i("SplashActivity", "referral code " + referralCode);
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("SplashActivity", "Oops, we couldn't retrieve dynamic link data");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(route);
        super.onDestroy();
    }
}
