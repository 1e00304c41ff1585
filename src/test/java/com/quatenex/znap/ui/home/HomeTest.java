/*
 * Runs the home screen for the seeded user AISHA, and for fresh users, against TestServer's state.
 * It checks the greeting, balance and sections, the bottom bar's three pages, the drawer and its
 * menu, logout, the connection-check retry, and a blocked account. openHome brings the screen to a
 * filled HomeFragmentNew, dismissing the referral intro first when it shows. shown waits for a
 * fragment under a tag, tap clicks then drains the main looper, and the two text helpers read a
 * TextView's text. Expected values are read from the server state rather than written out, so they
 * follow the seed data.
 */
package com.quatenex.znap.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.Screen;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.ui.cashback.CashBackFragment;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.menuprofile.MenuFragmentNew;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.supermarket.qrcode.QRCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen of a signed-in seeded user, its bottom bar, drawer, logout and retry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A seeded mobile whose user the tests greet as "Hi Aisha Khan!".
     */
    private static final String AISHA = "501234567";

    @Test
    public void homeShowsTheUsersNameCashbackAndSections() {
        HomeActivity home = openHome(AISHA);
        State state = TestServer.get().state();
        assertEquals("Hi Aisha Khan!", text(home, R.id.txtHello));
        // Locale.US fixes the decimal point. For example, 12.5 renders as "12.50 AED".
        assertEquals(String.format(Locale.US, "%.2f AED", state.userByMobile(AISHA).availableCashback), text(home, R.id.txtAmount));
        RecyclerView sections = home.findViewById(R.id.homeLayout);
        // The home list holds one adapter item per server section.
        assertEquals(state.home.sections.size(), sections.getAdapter().getItemCount());
        State.Section first = state.home.sections.get(0); // "Breakfast offers": offers by product name
        // getChildAt(0) is the first laid-out row, and its subtitle must be the product name of
        // the first section's first offer.
        assertEquals(state.offer(first.items.get(0)).productName, text(sections.getChildAt(0), R.id.tv_product_sub));
    }

    @Test
    public void verifiedUserIsNotAskedToVerifyTheEmail() {
        State.User user = Screen.newUser("557312201", false);
        user.emailVerified = true;
        HomeActivity home = Screen.open(user.mobile);
        AppDriver.waitUntil(() -> AppController.getInstance().getAppPreference().getInitCall()); // the start-up data has come
        assertFalse(home.findViewById(R.id.verifyCons).isShown()); // "Please verify your email address"
    }

    @Test
    public void theDailyPopupShowsOnTheFirstHomeOfANewDay() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Stores yesterday in dd/MM/yyyy form before home opens, so the coming home is the first
        // of a new day.
        AppController.getInstance().getAppPreference().putLastLoginDate(new SimpleDateFormat("dd/MM/yyyy").format(yesterday.getTime()));
        Screen.home("557312202", true);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup's tv_are text must be the action text from the server settings.
        assertEquals(TestServer.get().state().settings.popup.action, text(popup.getWindow().getDecorView(), R.id.tv_are));
    }

    @Test
    public void bottomBarSwitchesToCashbackProfileAndQrPage() {
        HomeActivity home = openHome(AISHA);
        State state = TestServer.get().state();
        State.User user = state.userByMobile(AISHA);
        // Expected total is the sum of quantity times the offer's cashback. For example, 2 x 1.5
        // plus 1 x 3.0 gives 6.0, shown as "AED 6.00".
        double total = 0;
        for (State.CashbackItem item : user.cashbackList) total += item.quantity * state.offer(item.offerId).cashback;

        tap(home, R.id.scan_normal);
        Fragment cashback = shown(home, "cashback", CashBackFragment.class);
        // The total is filled after the cashback data loads, so this waits for non-empty text.
        AppDriver.waitUntil(() -> text(cashback.getView(), R.id.txtTotalcash).length() > 0);
        assertEquals(String.format(Locale.US, "AED %.2f", total), text(cashback.getView(), R.id.txtTotalcash));
        View firstRow = ((RecyclerView) cashback.getView().findViewById(R.id.rv_cashback)).getChildAt(0);
        // The first row shows the product of the user's first cashback entry.
        assertEquals(state.offer(user.cashbackList.get(0).offerId).productName, text(firstRow, R.id.tv_product_sub));

        tap(home, R.id.profile_normal);
        Fragment profile = shown(home, "profile", MenuFragmentNew.class);
        AppDriver.waitUntil(() -> text(profile.getView(), R.id.txtName).length() > 0);
        // The profile's name is filled after loading and must equal the backend user's name.
        assertEquals(user.name, text(profile.getView(), R.id.txtName));

        tap(home, R.id.categories_normal);
        shown(home, "qrcode", QRCodeFragment.class);
        assertFalse(HomeActivity.customBottomBar.getMenu().getItem(0).isEnabled()); // the QR page locks the bar
    }

    @Test
    public void drawerOpensClosesShowsTheUserAndOpensAnItem() {
        HomeActivity home = openHome(AISHA);
        State.User user = TestServer.get().state().userByMobile(AISHA);
        assertTrue(home.findViewById(R.id.imageView6).isShown()); // the drawer's button shows over the home page
        tap(home, R.id.imageView6);
        // slidingRootNav is a static field on HomeActivity, read directly to know whether the
        // drawer is open.
        assertTrue(HomeActivity.slidingRootNav.isMenuOpened());
        assertEquals(user.name, text(home, R.id.tvUserName));
        // The drawer balance puts a tab between the amount and "AED", unlike the home header.
        assertEquals(String.format(Locale.US, "%.2f\tAED", user.availableCashback), text(home, R.id.tvBalance));
        // Tapping img_root closes the open drawer.
        tap(home, R.id.img_root);
        assertFalse(HomeActivity.slidingRootNav.isMenuOpened());

        tap(home, R.id.imageView6);
        RecyclerView items = home.findViewById(R.id.menu_list);
        // Row index 1 of the drawer menu is "Refer Friend".
        assertEquals("Refer Friend", text(items.getChildAt(1), R.id.txtMenu));
        items.getChildAt(1).performClick();
        // Choosing a menu row closes the drawer before the page shows.
        assertFalse(HomeActivity.slidingRootNav.isMenuOpened());
        Fragment refer = shown(home, "refer", ReferFriendFragment.class);
        // The referral code arrives from the server, so this polls until it matches the user's.
        AppDriver.waitUntil(() -> text(refer.getView(), R.id.txtReferCode).equals(user.referralCode));
    }

    @Test
    public void logoutAsksThenClearsAllButTheDeviceTokenAndOpensLogin() {
        HomeActivity home = openHome(AISHA);
        AppPreference preferences = AppController.getInstance().getAppPreference();
        // Set beforehand so the test can show that logout keeps this one preference.
        preferences.setDeviceToken("device-token-home");
        tap(home, R.id.imageView6);

        tap(home, R.id.textView13);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", text(ask.getWindow().getDecorView(), R.id.tv_are_you_sure));
        // No closes the question and leaves home running.
        ask.findViewById(R.id.tv_no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());

        tap(home, R.id.imageView10);
        // This time the question is answered yes, which finishes home.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(home.isFinishing());
        AppDriver.follow(LoginActivity.class);
        // The user id preference is cleared to empty, while the device token survives.
        assertEquals("", preferences.getUserId());
        assertEquals("device-token-home", preferences.getDeviceToken());
    }

    @Test
    public void internetCheckRetryReopensHome() {
        HomeActivity home = openHome(AISHA);
        State state = TestServer.get().state();
        // The stored user id is the key of the server's tokens map, which maps a token to a user
        // id.
        String token = AppController.getInstance().getAppPreference().getUserId();
        tap(home, R.id.imageView6);
        // State is changed under its own lock, as addCard in LoyaltyCardsTest does.
        synchronized (state) {
            state.tokens.remove(token); // the server refuses the next page's request
        }
        ((RecyclerView) home.findViewById(R.id.menu_list)).getChildAt(1).performClick();
        // With the token refused, the next page's request sends the app to InternetCheckActivity
        // and finishes home.
        InternetCheckActivity check = AppDriver.follow(InternetCheckActivity.class);
        assertTrue(home.isFinishing());

        ConnectivityManager network = (ConnectivityManager) check.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, retry must only toast and stay.
        shadowOf(network).setActiveNetworkInfo(null);
        check.findViewById(R.id.btnRetry).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // Restores both the network and the token, so the second retry can load home again.
        shadowOf(network).setActiveNetworkInfo(online);
        synchronized (state) {
            state.tokens.put(token, state.userByMobile(AISHA).id);
        }
        check.findViewById(R.id.btnRetry).performClick();
        // Retry starts a new HomeActivity and finishes the check screen.
        HomeActivity again = AppDriver.follow(HomeActivity.class);
        assertTrue(check.isFinishing());
        AppDriver.waitUntil(() -> text(again, R.id.txtHello).equals("Hi Aisha Khan!"));
    }

    @Test
    public void blockedUserIsToldAndSignedOutToLogin() {
        // Brings the test server up before the preferences are touched.
        TestServer.get();
        AppPreference preferences = AppController.getInstance().getAppPreference();
        preferences.setDeviceToken("device-token-blocked");
        // This number's server user is refused, so home shows the blocked dialog instead of
        // loading.
        HomeActivity home = AppDriver.launchSignedIn("509999999");
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertEquals("User account not available. Contact Support", text(blocked.getWindow().getDecorView(), R.id.tv_are_you_sure));

        // Its only way out, tv_no, signs out and leaves for login.
        blocked.findViewById(R.id.tv_no).performClick();
        assertTrue(home.isFinishing());
        AppDriver.follow(LoginActivity.class);
        assertEquals("", preferences.getUserId());
        assertEquals("device-token-blocked", preferences.getDeviceToken());
    }

    /**
     * Starts the launcher signed in and follows it to a filled home. The server shows a user its
     * referral intro once: if it is up, it is closed as a user would, which restarts home.
     */
    private static HomeActivity openHome(String mobile) {
        HomeActivity home = AppDriver.launchSignedIn(mobile);
        // Waits until the start-up data is in, then runs pending fragment commits so a referral
        // intro, if added, can be found by tag.
        AppDriver.waitUntil(() -> AppController.getInstance().getAppPreference().getInitCall());
        home.getSupportFragmentManager().executePendingTransactions();
        if (home.getSupportFragmentManager().findFragmentByTag("referpop") != null) {
            home.findViewById(R.id.img_close).performClick();
            // Closing the intro finishes home and starts a new one, which is followed and used
            // from here on.
            home = AppDriver.follow(HomeActivity.class);
        }
        // A lambda needs an effectively final local, and home may have been reassigned above.
        HomeActivity shown = home;
        shown(shown, "home", HomeFragmentNew.class);
        AppDriver.waitUntil(() -> text(shown, R.id.txtHello).length() > 0);
        return shown;
    }

    /** Waits until the fragment under the tag is of the type and visible. */
    private static Fragment shown(HomeActivity home, String tag, Class<? extends Fragment> type) {
        // Requires both the type and visibility, so a fragment under the tag that is still being
        // replaced, or hidden, does not count.
        AppDriver.waitUntil(() -> type.isInstance(home.getSupportFragmentManager().findFragmentByTag(tag))
                && home.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Runs the work the click posted on the main thread, so its effects are in place when tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
