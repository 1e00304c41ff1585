/*
 * Checks what a fresh launch does: it asks the package manager which activity answers MAIN with
 * LAUNCHER for this package and opens it. It then follows the app into the onboarding pager, pages
 * to its end and continues to login. Each step waits for the next activity through AppDriver
 * before checking its views.
 */
package com.quatenex.znap.ui.splash;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The launcher the manifest names routes a new user to onboarding and login
 * (a signed-in user goes home: every HomeTest starts there).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void newUserSeesOnboardingThenLogin() {
        // Called only for its side effect before anything launches; its result is unused.
        TestServer.get();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that resolves MAIN with LAUNCHER in this package, which must be
        // SplashActivity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        AppDriver.open(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        WelcomeActivity welcome = AppDriver.follow(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        // The adapter is set only after the onboarding screens call has answered, so the page
        // count is read after this wait.
        AppDriver.waitUntil(() -> pager.getAdapter() != null); // shown once user/onboard-screens answered
        assertEquals(6, pager.getAdapter().getCount());
        assertNull(ShadowToast.getLatestToast()); // a failed call would toast its error
        TextView go = welcome.findViewById(R.id.btnGo);
        assertEquals("Skip", go.getText().toString());
        // Index 5 is the last of the 6 pages, where the button's text changes from Skip to Get
        // Started.
        pager.setCurrentItem(5);
        assertEquals("Get Started", go.getText().toString());

        go.performClick();
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.edtMobile));
    }
}
