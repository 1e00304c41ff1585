/*
 * Adds the older HomeFragment over a signed-in home and follows its rating prompt both ways. A yes
 * opens the store page and marks the backend user as rated. A no leads to a support message, which
 * is refused while empty and then stored with its subject, text and user. askedToRate sets up the
 * screen and waits for the prompt, which ratingDialog picks out from the shown dialogs by its
 * tv_yes view.
 */
package com.quatenex.znap.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old HomeFragment asks a user who has not rated the app yet (user/rate-app-check)
 * to rate it (user/rate-app) or to tell support what is wrong (user/support).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentRateAppTest {

    /** Home, then the old HomeFragment under "home", as SearchCatFragment's back from a search origin adds it. */
    private static Dialog askedToRate(State.User user) {
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        // Adds the fragment into frameLayout under the tag "home". The commit runs later on the
        // main thread, so the next line polls for the prompt.
        home.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new HomeFragment(), "home").commit();
        AppDriver.waitUntil(() -> ratingDialog() != null);
        return ratingDialog();
    }

    /** Other start-up dialogs (referral, pop-up) may show on top of it. */
    private static Dialog ratingDialog() {
        // Other start-up dialogs may be shown, so this scans every shown dialog rather than only
        // the latest. It returns the first that holds tv_yes, or null while none does, which keeps
        // waitUntil polling.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_yes) != null) return d;
        return null;
    }

    @Test
    public void happyUserRatesTheAppInTheStore() {
        State.User user = AppDriver.newUser("557300021");
        askedToRate(user).findViewById(R.id.tv_yes).performClick();
        // After yes, the latest dialog is the follow-up whose button reads "Rate now".
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick(); // "Rate now"

        Intent store = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must carry the app's package id as its id query parameter.
        assertTrue(store.getData().toString().endsWith("?id=com.quatenex.znap"));
        // The rated flag is set on the backend user after a request, so this polls for it.
        AppDriver.waitUntil(() -> user.appRated);
    }

    @Test
    public void unhappyUserWritesToSupportButNotAnEmptyMessage() {
        State.User user = AppDriver.newUser("557300022");
        askedToRate(user).findViewById(R.id.tv_no).performClick();
        Dialog concern = ShadowDialog.getLatestDialog();
        // The first send has an empty message field, so the only result expected is the toast.
        concern.findViewById(R.id.button).performClick();
        assertEquals("Please leave your message", ShadowToast.getTextOfLatestToast());

        ((EditText) concern.findViewById(R.id.edtMessage)).setText("The scanner is slow");
        concern.findViewById(R.id.button).performClick();
        // The toast arrives after the server answers, so this polls for its text.
        AppDriver.waitUntil(() -> "Thanks for your Concern".equals(ShadowToast.getTextOfLatestToast()));
        List<State.SupportMessage> messages = TestServer.get().state().supportMessages;
        // The newest entry in the server's support list is the message just sent.
        State.SupportMessage sent = messages.get(messages.size() - 1);
        assertEquals("App Rating Issue - Android", sent.subject);
        assertEquals("The scanner is slow", sent.message);
        assertEquals(Integer.valueOf(user.id), sent.userId);
    }
}
