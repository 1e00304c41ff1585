/*
 * Drives HomeActivity under Robolectric against the local test backend to check two ways of
 * reaching the same screens: rows of the profile menu and entries of the side drawer. Each test
 * creates its own user in the TestServer state and signs in through ProfileMenuTest's openHome or
 * openProfile, which must run first. It then taps a position and checks the fragment found by its
 * tag, the URL a WebView loaded, and what Back restores. The server state is seeded before launch
 * and read afterwards, so support messages and history lines show what the app actually sent or
 * fetched, with AppDriver.waitUntil covering the asynchronous requests in between.
 */
package com.quatenex.znap.ui.menuprofile;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.data.api.ApiConstants;
import com.quatenex.znap.ui.help.HelpFragment;
import com.quatenex.znap.ui.history.HistoryFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.otp.ContactActivity;
import com.quatenex.znap.ui.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import localbackend.State;

import static com.quatenex.znap.Screen.fragment;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.tap;
import static com.quatenex.znap.Screen.text;
import static com.quatenex.znap.Screen.webPage;
import static com.quatenex.znap.ui.menuprofile.ProfileMenuTest.menu;
import static com.quatenex.znap.ui.supermarket.StoreScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help and Contact from the profile menu; History, Settings, Help and Contact from the drawer, with Back; the
 * help and history pages come from the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDrawerTest {

    @Test
    public void helpRowShowsTheHelpPageUntilBackAndContactRowSendsASupportMessage() {
        State.User user = AppDriver.newUser("557312101");
        HomeActivity home = ProfileMenuTest.openProfile(user.mobile);
        // The stored user id is the token appended to the help URL; it is read after sign-in so it
        // matches the one the fragment used.
        String token = AppController.getInstance().getAppPreference().getUserId();
        // Profile menu position 7 is expected to open the help page under the tag help.
        menu(home, 7);
        assertTrue(fragment(home, "help") instanceof HelpFragment);
        assertEquals(HelpFragment.helpUrl + token, shadowOf(HelpFragment.wvHelp).getLastLoadedUrl());
        assertTrue(webPage(HelpFragment.wvHelp).startsWith("Help\nHi Test User, how can we help?"));
        assertEquals(View.GONE, page(home, "help").findViewById(R.id.consPage).getVisibility()); // "Loading Help ..." is gone
        // The help page hides the bottom bar, and the check after Back shows it returns.
        assertEquals(View.GONE, HomeActivity.customBottomBar.getVisibility());
        home.onBackPressed();
        // Back removes the fragment asynchronously, so the test polls before asserting that the
        // profile tab is visible again.
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("help") == null);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("profile").isVisible());
        assertEquals(View.VISIBLE, HomeActivity.customBottomBar.getVisibility());

        // Position 8 starts ContactActivity rather than a fragment, so the test follows the
        // started activity.
        menu(home, 8);
        ContactActivity contact = AppDriver.follow(ContactActivity.class);
        ((TextView) contact.findViewById(R.id.edtSubject)).setText("Cashback");
        ((TextView) contact.findViewById(R.id.edtMessage)).setText("When is my bill approved?");
        tap(contact, R.id.btnSend);
        List<State.SupportMessage> messages = TestServer.get().state().supportMessages;
        // Matching the last message's text rather than the list size makes the wait independent of
        // messages already stored on the server.
        AppDriver.waitUntil(() -> !messages.isEmpty() && "When is my bill approved?".equals(messages.get(messages.size() - 1).message));
        assertEquals(Integer.valueOf(user.id), messages.get(messages.size() - 1).userId);
        // A confirmation dialog follows a successful send, and tapping its OK button must finish
        // the contact screen.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_ok);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void drawerOpensHistorySettingsHelpAndContactAndBackReturnsHome() {
        State.User user = AppDriver.newUser("557312102");
        // Seeding a cashback reward on progress entry 11 gives the history page a line under
        // Claims.
        TestServer.get().state().progress(user, 11).reward = "cashback"; // scanned Fresh Milk earlier
        // A payment added straight to the user's transactions; its fields reappear verbatim in the
        // expected Payments line, with an amount of 100 shown as AED 100.00.
        State.Transaction paid = new State.Transaction();
        paid.storeId = 2;
        paid.offerType = "znap-voucher";
        paid.amount = 100;
        paid.date = "Fri, 03 May 2024 11:30:00";
        paid.referenceId = "TX-557312102";
        user.transactions.add(paid);
        HomeActivity home = ProfileMenuTest.openHome(user.mobile);
        String token = AppController.getInstance().getAppPreference().getUserId();

        // Drawer position 3 opens history; positions 4, 6 and 5 below open settings, help and
        // contact.
        drawer(home, 3);
        assertTrue(fragment(home, "history") instanceof HistoryFragment);
        WebView history = page(home, "history").findViewById(R.id.web_link);
        assertEquals(ApiConstants.historyUrl + token, shadowOf(history).getLastLoadedUrl());
        // The whole rendered page is compared, so any change to the seeded claim or payment
        // changes this expected string.
        assertEquals("History\nClaims\nFresh Milk 2 L (scan): AED 2.00 cash back\nPayments\n"
                + "Lulu Hypermarket, znap-voucher: AED 100.00 paid, Fri, 03 May 2024 11:30:00 (TX-557312102)", webPage(history));
        assertEquals(View.GONE, page(home, "history").findViewById(R.id.consPage).getVisibility());
        home.onBackPressed();
        // Looking up the home page confirms that Back returned there.
        page(home, "home");

        drawer(home, 4);
        View settings = page(home, "settings");
        assertTrue(fragment(home, "settings") instanceof SettingFragment);
        assertEquals("Version 1.0", text(settings, R.id.txtVersion));
        assertEquals("On", text(settings, R.id.txtNotificationState));
        assertTrue(home.findViewById(R.id.textView19).isShown()); // the title "Settings"
        home.onBackPressed();
        page(home, "home");
        // The title view is shown only while settings is open.
        assertFalse(home.findViewById(R.id.textView19).isShown());

        drawer(home, 6);
        assertTrue(fragment(home, "help") instanceof HelpFragment);
        home.onBackPressed();
        page(home, "home");

        drawer(home, 5);
        // Contact from the drawer is checked through the started intent alone, including its from
        // extra.
        Intent contact = AppDriver.nextStarted();
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("home", contact.getStringExtra("from"));
    }

    /** Opens the drawer with the header's menu button and taps the entry at this position. */
    private static void drawer(HomeActivity home, int position) {
        tap(home, R.id.imageView6);
        // row finds the drawer list item at this position, and performClick runs its click handler
        // directly.
        row(home.findViewById(R.id.menu_list), position).performClick();
    }
}
