/*
 * Drives the referral pages, reached from the home drawer, against server state built by
 * withFriends: a user with two referred friends, one of whom has earned cashback. The first test
 * checks the counts and the promotion card. It then checks that sharing first opens a
 * profile-completion dialog and, once that dialog is filled in, a chooser with the referral link.
 * The second test navigates to the earned and pending lists and sends a reminder, which lands as a
 * notification on the friend's server record. Pages are located by name through Screen.page, and
 * each page is waited on until it shows the user's code.
 */
package com.quatenex.znap.ui.referfriend;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localbackend.State;

import static com.quatenex.znap.Screen.completeProfile;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drawer's referral page, its share after the profile dialog, and the friends' lists. */
@RunWith(RobolectricTestRunner.class)
public class ReferralsTest {

    @Test
    public void referralPageShowsTheFiguresAndPromotionAndSharesTheCodeOnceTheProfileIsComplete() {
        State.User user = withFriends("558130031");
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        View page = openReferrals(home, user);
        assertEquals("1", text(page, R.id.tv_refer_count)); // friends who made a claim
        assertEquals("2", text(page, R.id.tv_made_count)); // friends who signed up
        assertEquals(View.VISIBLE, page.findViewById(R.id.cardView4).getVisibility());
        // One claimed friend counts toward the progress figure.
        assertEquals("Your Referrals : 1/5", text(page, R.id.txtProgress));

        page.findViewById(R.id.img_share).performClick(); // the profile is not complete yet
        Dialog profile = ShadowDialog.getLatestDialog();
        // Filling the dialog updates the server's user; the concatenated fields are checked below
        // once the dialog closes.
        completeProfile(profile);
        AppDriver.waitUntil(() -> !profile.isShowing());
        assertEquals("12/05/1990 Female Indian", user.dob + " " + user.gender + " " + user.nationality);

        // With the profile now complete, the tap starts a chooser intent; the shared text sits in
        // the intent wrapped as its EXTRA_INTENT.
        page.findViewById(R.id.img_share).performClick();
        Intent chooser = AppDriver.nextStarted();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Get cashback on your groceries with Znap! Sign up with my link https://"));
        // The code appears as an encoded ref= parameter (%3D is =), so the query sits encoded
        // inside the link.
        assertTrue(shared, shared.contains("ref%3D" + user.referralCode));
    }

    @Test
    public void earnedAndPendingFriendsAreListedAndAPendingOneIsReminded() {
        State.User user = withFriends("558130041");
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        View page = openReferrals(home, user);

        page.findViewById(R.id.cardView6).performClick();
        // The earned page lists only the friend with cashback, hence the single row.
        View earned = page(home, "earn");
        RecyclerView claimed = earned.findViewById(R.id.rv_referal);
        AppDriver.waitUntil(() -> claimed.getChildCount() == 1);
        assertEquals("Friend Claimed", text(claimed.getChildAt(0), R.id.tv_name));
        assertEquals("10.00", text(earned, R.id.tv_cashback));

        earned.findViewById(R.id.imgBack).performClick(); // back to a new referral page
        View again = page(home, "refer");
        // The new referral page reloads the user's code; waiting for it ensures its cards are
        // ready for a click.
        AppDriver.waitUntil(() -> user.referralCode.equals(text(again, R.id.txtReferCode)));
        again.findViewById(R.id.cardView8).performClick();
        View pending = page(home, "pending");
        RecyclerView waiting = pending.findViewById(R.id.rv_pending);
        AppDriver.waitUntil(() -> waiting.getChildCount() == 1);
        assertEquals("Friend Waiting", text(waiting.getChildAt(0), R.id.tv_name));
        assertEquals("10.00", text(pending, R.id.tv_cashback));

        // The reminder button sits on the pending friend's own row.
        waiting.getChildAt(0).findViewById(R.id.tv_remind).performClick();
        AppDriver.waitUntil(() -> "Remind sent successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // withFriends made the waiting friend at mobile+1, so 558130041 gives 558130042.
        State.User friend = TestServer.get().state().userByMobile("558130042");
        // The reminder is the friend's first notification, since the friend is new.
        assertEquals("Reminder", friend.notifications.get(0).title);
    }

    /** A new user with two friends who signed up with its code: the first already earned cashback. */
    private static State.User withFriends(String mobile) {
        State.User user = AppDriver.newUser(mobile);
        user.referralPopupSeen = true;
        // The claimed friend takes mobile+2 and the waiting one mobile+1, e.g. 558130031 gives
        // 558130033 and 558130032.
        State.User claimed = AppDriver.newUser(String.valueOf(Long.parseLong(mobile) + 2));
        claimed.name = "Friend Claimed";
        claimed.referredBy = user.referralCode;
        // The nonzero cashback sets this friend apart from the waiting one, who keeps the new
        // user's defaults.
        claimed.totalCashback = 5;
        State.User waiting = AppDriver.newUser(String.valueOf(Long.parseLong(mobile) + 1));
        waiting.name = "Friend Waiting";
        waiting.referredBy = user.referralCode;
        return user;
    }

    /** Opens the drawer from home and chooses "Refer Friend"; waits for the user's code. */
    private static View openReferrals(HomeActivity home, State.User user) {
        home.findViewById(R.id.imageView6).performClick(); // the drawer
        ((RecyclerView) home.findViewById(R.id.menu_list)).getChildAt(1).performClick();
        View page = page(home, "refer");
        AppDriver.waitUntil(() -> user.referralCode.equals(text(page, R.id.txtReferCode)));
        return page;
    }
}
