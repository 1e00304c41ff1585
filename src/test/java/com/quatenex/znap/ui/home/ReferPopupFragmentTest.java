/*
 * Signs in a new user and waits for the referral intro fragment tagged "referpop". The test checks
 * that the intro's heading and body come from the server, with the user's referral code in the
 * body, and that the backend records the intro as seen. It then checks that closing the intro
 * finishes home and starts a new HomeActivity.
 */
package com.quatenex.znap.ui.home;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new user's home shows the referral intro once; closing it restarts home. */
@RunWith(RobolectricTestRunner.class)
public class ReferPopupFragmentTest {

    @Test
    public void referralIntroShowsTheServersTextsAndCloseRestartsHome() {
        State.User user = AppDriver.newUser("557300011");
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("referpop") != null);
        Fragment popup = home.getSupportFragmentManager().findFragmentByTag("referpop");
        TextView heading = popup.getView().findViewById(R.id.tv_bardcode);
        // The progress bar goes away once the texts have loaded, so the heading is read only after
        // that.
        AppDriver.waitUntil(() -> popup.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Invite friends, earn AED 10", heading.getText().toString());
        assertEquals("Share your code " + user.referralCode + " with friends.",
                ((TextView) popup.getView().findViewById(R.id.tv_bardcode_txt)).getText().toString());
        // The backend user is marked as having seen the intro.
        assertTrue(user.referralPopupSeen);

        popup.getView().findViewById(R.id.img_close).performClick();
        assertTrue(home.isFinishing());
        // The next started intent targets HomeActivity, which is the restart.
        assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
