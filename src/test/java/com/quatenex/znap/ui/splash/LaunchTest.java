package com.quatenex.znap.ui.splash;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Issue 3: the app starts from the launcher that the manifest names and shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsAndShowsOnboarding() {
        TestServer.get();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        AppDriver.open(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        WelcomeActivity welcome = AppDriver.follow(WelcomeActivity.class);
        assertEquals("Skip", ((TextView) welcome.findViewById(R.id.btnGo)).getText().toString());
    }
}
