/*
 * Robolectric tests that take a new user from an offer in a home-page section through its pop-up
 * into a scan, video or quiz claim. They then check the server's State for progress, claimed offer
 * ids and cashback. open and startOffer set the fields home and user, which every helper uses
 * during a test. find, text and roots search both the latest showing dialog and the home window,
 * since many steps run in dialogs. settle advances the main looper in small steps for 700 ms of
 * wall time so that server replies and delayed UI work complete between actions.
 */
package com.quatenex.znap.ui.scan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.popup.PopupFragment;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Device;
import host.ShadowFusedLocationProviderClient;
import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan, video and quiz claims, from an offer on the home page through its pop-up, as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest {

    /**
     * Replaced by open, and again when the referral pop-up restarts the home screen.
     */
    private HomeActivity home;
    private State.User user;

    @Test
    public void popupTellsHowAnOfferWorksAndBackClosesIt() {
        open("521900001", 0, 0); // Fresh Milk, a single scan
        assertEquals("Scan Offer", text(R.id.txtHead, 1));
        // Index 0 is the first shown view with that id in the home window.
        assertEquals("AED 2.00", text(R.id.txtCount, 0));
        // A back key on the pop-up fragment's own view must remove the "popups" fragment.
        home.getSupportFragmentManager().findFragmentByTag("popups").getView()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("popups"));
    }

    @Test
    public void scanningTheOffersBarcodeCreditsTheCashbackAfterAWrongOne() throws Exception {
        startOffer("521900002", 0, 0); // Fresh Milk: single scan, EAN-13 6281007000116, AED 2.00
        // Placed before scanning so the scan carries these coordinates, checked below through the
        // server's first recorded scan.
        ShadowFusedLocationProviderClient.moveTo(25.2048, 55.2708);
        // A wrong code first: the server records it in wrongCodes, and the dialog that appears
        // offers a retry through its scan button.
        scan("6281007000239", "EAN_13");
        assertTrue(home.findViewById(R.id.dialogLayout).isShown());
        tap(R.id.bt_scan);
        scan("6281007000116", "EAN_13");
        assertEquals("Received 2.00 Cashback", text(R.id.tv_bardcode, -1));
        // Offer 11 is the id that both the progress record and user.claimed use for this offer.
        State.Progress p = TestServer.get().state().progress(user, 11);
        assertEquals(Arrays.asList("6281007000239"), p.wrongCodes);
        assertEquals(25.2048, p.scans.get(0).latitude, 1e-6);
        assertTrue(user.claimed.contains(11));
        assertEquals(2.0, user.availableCashback, 1e-9);
    }

    @Test
    public void aProductSetIsScannedFromItsChecklistWithinItsTime() throws Exception {
        startOffer("521900003", 4, 0); // Water: 2 of 3 products within 600 s
        Fragment list = home.getSupportFragmentManager().findFragmentByTag("multiplescan");
        RecyclerView products = list.getView().findViewById(R.id.rv_scan_list);
        assertEquals(3, products.getAdapter().getItemCount());
        // The offer allows 600 s (10:00), so a label starting with 09: shows the countdown is
        // running.
        AppDriver.waitUntil(() -> text(R.id.txtCount, 0).startsWith("09:"));
        // Tapping the second product's row opens the scanner for that product.
        products.getChildAt(1).findViewById(R.id.constaint_scan).performClick();
        settle();
        scan("6281007000239", "EAN_13");
        assertEquals("Scan  ALL the listed products \n within time frame to claim \n Cash Back", text(R.id.tv_are_you_sure, -1));
        tap(R.id.tv_ok);
        // The checklist fragment may be rebuilt after OK, so each poll looks it up again. Row 1 is
        // scrolled into view because findViewHolderForAdapterPosition returns only bound rows.
        AppDriver.waitUntil(() -> {
            Fragment again = home.getSupportFragmentManager().findFragmentByTag("multiplescan");
            RecyclerView rows = again == null || again.getView() == null ? null : again.getView().findViewById(R.id.rv_scan_list);
            if (rows == null) return false;
            rows.scrollToPosition(1); // the user scrolls to the scanned product
            RecyclerView.ViewHolder scanned = rows.findViewHolderForAdapterPosition(1);
            return scanned != null && ((CheckBox) scanned.itemView.findViewById(R.id.checkBox)).isChecked();
        });
        // One product of the set is not enough, so offer 13 stays unclaimed.
        assertFalse(user.claimed.contains(13));

        // the server's time runs out too: the checklist's countdown ends in the "time expired" dialog
        TestServer.get().state().progress(user, 13).started -= 600_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        AppDriver.waitUntil(() -> text(R.id.textView, -1).startsWith("Time expired to Scan"));
        assertTrue(TestServer.get().state().progress(user, 13).expired);
    }

    @Test
    public void aScanBeforeTheLastOfAMultipleScanOfferOffersAReminder() throws Exception {
        startOffer("521900004", 4, 1); // Green Tea: scanned 3 times, once a day
        scan("6281007000246", "EAN_13");
        assertEquals("Product must be scanned a \n total of 1 time", text(R.id.tv_are_you_sure, -1));
        tap(R.id.imgNotify);
        State.Progress p = TestServer.get().state().progress(user, 22);
        // The reminder is set 86,400,000 ms, or 24 h, after the first scan, matching a once-a-day
        // offer.
        AppDriver.waitUntil(() -> p.remindAt == p.scans.get(0).time + 86_400_000L);
        assertFalse(user.claimed.contains(22));
    }

    @Test
    public void anOfferWhoseOneScanIsTheLastRunsItsPopupAction() throws Exception {
        // The claims table is shared server state, so the finally block restores 3 scans for the
        // tests that follow.
        State.Claim greenTea = TestServer.get().state().claims.get(22);
        greenTea.noOfTimes = 1;
        try {
            startOffer("521900009", 4, 1);
            scan("6281007000246", "EAN_13");
            AppDriver.waitUntil(() -> find(R.id.consPopup) != null && find(R.id.consPopup).isShown());
            // 5 s of main-looper time pass before the skip tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            tap(R.id.btnSkip);
            AppDriver.waitUntil(() -> text(R.id.tv_bardcode, -1).equals("Added to Lucky Draw"));
            assertTrue(user.claimed.contains(22));
        } finally {
            greenTea.noOfTimes = 3;
        }
    }

    @Test
    public void aVideoWatchedToItsEndCreditsTheCashback() {
        startOffer("521900005", 3, 2); // Corn Flakes video, AED 3.00
        // roots lets the device helper find the player in a dialog or in the home window.
        Device.videoEnd(roots());
        AppDriver.waitUntil(() -> text(R.id.tv_bardcode, -1).equals("Received AED 3.00 Cashback"));
        assertTrue(user.claimed.contains(14));
        assertEquals(3.0, user.availableCashback, 1e-9);
    }

    @Test
    public void aVideoLeftEarlyEarnsNothing() {
        startOffer("521900006", 3, 2);
        Fragment video = home.getSupportFragmentManager().findFragmentByTag("video");
        // Back during the video asks for confirmation, and tv_yes leaves; the server still records
        // one watch but no claim.
        video.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        video.getView().findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil(() -> TestServer.get().state().progress(user, 14).watched.size() == 1);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("video"));
        assertFalse(user.claimed.contains(14));
    }

    @Test
    public void aQuizAnsweredRightOnItsPageCreditsTheCashback() throws Exception {
        startOffer("521900007", 3, 1); // Cooking Cream quiz, AED 0.50
        assertEquals("Cooking quiz", text(R.id.txtTitle, 0));
        answerQuiz("q1=0");
        AppDriver.waitUntil(() -> text(R.id.tv_bardcode, -1).equals("Added to Lucky Draw"));
        assertTrue(user.claimed.contains(21));
        assertEquals(0.5, user.availableCashback, 1e-9);
    }

    @Test
    public void aWrongAnswerToTheQuizAfterAVideoClaimsNoCashback() throws Exception {
        watchButterVideoUpToItsQuiz("521900008");
        answerQuiz("q1=1 q2=1");
        AppDriver.waitUntil(() -> text(R.id.tv_bardcode, -1).equals("Sorry, cashback not received"));
        // The server stores the outcome of a wrong answer as the reward "none".
        assertEquals("none", TestServer.get().state().progress(user, 20).reward);
    }

    @Test
    public void leavingTheQuizAfterAVideoClosesItAndBringsBackTheOffer() throws Exception {
        watchButterVideoUpToItsQuiz("521900010");
        startQuiz();
        View quiz = home.getSupportFragmentManager().findFragmentByTag("quiz").getView();
        quiz.findViewById(R.id.imgBack).performClick();
        quiz.findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil(() -> text(R.id.tv_bardcode, -1).equals("Sorry, cashback not received"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("quiz"));
        // Leaving the quiz brings the offers fragment back, showing the Butter offer.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("offers").isVisible());
        assertEquals("Butter - 400 g", text(R.id.tv_offer_brand, 0));
    }

    /** A new user watches the Butter offer's video to its end and continues to the pop-up of its quiz. */
    private void watchButterVideoUpToItsQuiz(String mobile) throws Exception {
        startOffer(mobile, 3, 0);
        Device.videoEnd(roots());
        tap(R.id.button);
        AppDriver.waitUntil(() -> text(R.id.txtTitle, 0).equals("Butter quiz"));
    }

    /** A new user opens home and the offer at ITEM of home section SECTION; its button opens the pop-up. */
    private void open(String mobile, int section, int item) {
        user = AppDriver.newUser(mobile);
        AppController.getInstance().getAppPreference().putProfileComplete(true); // as the OTP screen leaves a complete profile
        home = AppDriver.launchSignedIn(mobile);
        // Waits until the app flags its first server call as done before touching home.
        AppDriver.waitUntil(() -> AppController.getInstance().getAppPreference().getInitCall());
        // When the referral pop-up is shown, closing it starts a new HomeActivity, which replaces
        // home.
        if (home.getSupportFragmentManager().findFragmentByTag("referpop") != null) {
            home.findViewById(R.id.img_close).performClick();
            home = AppDriver.follow(HomeActivity.class);
        }
        startOfferAgain(section, item);
    }

    /**
     * Waits for the section row, scrolls the item into view so its holder is bound and clicks its
     * card. It waits for the cash label to fill from the server, taps it, and then waits until the
     * pop-up is a PopupFragment whose start button is fully opaque.
     */
    private void startOfferAgain(int section, int item) {
        RecyclerView sections = home.findViewById(R.id.homeLayout);
        AppDriver.waitUntil(() -> sections.getChildCount() > section);
        RecyclerView row = sections.getChildAt(section).findViewById(R.id.item_recycle);
        row.scrollToPosition(item);
        settle();
        row.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.cardView).performClick();
        AppDriver.waitUntil(() -> find(R.id.tv_offer_cash) != null && text(R.id.tv_offer_cash, 0).length() > 0);
        tap(R.id.tv_offer_cash);
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("popups") instanceof PopupFragment
                && find(R.id.tv_offer_quiz1).getAlpha() == 1f);
    }

    /** As open, then "Sure" starts the offer (granting what the scanner asks for). */
    private void startOffer(String mobile, int section, int item) {
        open(mobile, section, item);
        // Granted before Sure so the scanner and location calls find their permissions already
        // held.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.tv_offer_quiz1);
        // The pop-up leaves once the offer has started.
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("popups") == null);
        settle();
    }

    /** Starts the quiz from its pop-up, sends its page these NAME=VALUE answers and taps Done. */
    private void answerQuiz(String answers) throws Exception {
        startQuiz();
        Device.submit(roots(), answers);
        // Done appears only after the page's answers are accepted.
        AppDriver.waitUntil(() -> find(R.id.btnDone).isShown());
        tap(R.id.btnDone);
    }

    /** Starts the quiz from its pop-up and waits out its countdown until the quiz page is up. */
    private void startQuiz() {
        tap(R.id.txtStart);
        // 5 s of looper time covers the countdown shown before the quiz page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("quiz") != null);
        settle();
    }

    private void scan(String code, String format) throws Exception {
        AppDriver.waitUntil(() -> find(R.id.barcode_view) != null && find(R.id.barcode_view).isShown());
        settle();
        // peek leaves the intent queued, so the check does not consume it unless the permission
        // activity is then followed.
        Intent asked = shadowOf(home.getApplication()).peekNextStartedActivity();
        if (asked != null && asked.getComponent().getClassName().equals(TedPermissionActivity.class.getName())) {
            AppDriver.follow(TedPermissionActivity.class); // a new scanner asks; all granted, it closes at once
            settle();
        }
        Device.scan(roots(), code, format);
        settle();
    }

    /**
     * The showing dialog goes first, so find prefers a dialog's view over one with the same id
     * behind it.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(home.getWindow().getDecorView());
        return roots;
    }

    /** The view with this id in the open dialog, else on screen. */
    private View find(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    private void tap(int id) {
        find(id).performClick();
        settle();
    }

    /** The text of the N-th shown view with this id on screen (N = -1: in the open dialog). */
    private String text(int id, int n) {
        // Returns "" when no dialog is showing or the id is absent, so waitUntil lambdas can
        // compare without null checks.
        if (n < 0) {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView v = d == null || !d.isShowing() ? null : d.findViewById(id);
            return v == null ? "" : v.getText().toString();
        }
        List<TextView> shown = new ArrayList<>();
        collect(home.getWindow().getDecorView(), id, shown);
        // An index beyond the shown matches also gives "", e.g. n = 1 with a single match.
        return shown.size() > n ? shown.get(n).getText().toString() : "";
    }

    private static void collect(View v, int id, List<TextView> found) {
        // Hidden subtrees are skipped entirely, so n counts only visible views, in depth-first
        // order.
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView) found.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private static void settle() {
        // Each pass sleeps at least 5 ms, so there are at most 140 passes, advancing the looper by
        // up to about 2.8 s; the real sleeps give background threads time to post their results.
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // settle cannot throw a checked exception, so an interrupt fails the test as an
                // AssertionError.
                throw new AssertionError(e);
            }
        }
    }
}
