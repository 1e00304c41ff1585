/*
 * Exercises the profile tab of HomeActivity and each screen that its menu rows and balance cards
 * open, against the local backend state. Some tests use the seeded user whose mobile is AISHA;
 * others create a new user and add likes, cards or other records to it before signing in. openHome
 * and openProfile are shared with ProfileDrawerTest and must run before any tap. They mark the
 * referral popup as seen, sign in, wait for the start-up flag and, for the profile tab, for the
 * name. Expected amounts are often derived from the server state through money, so the assertions
 * follow the seeded data instead of fixed figures.
 */
package com.quatenex.znap.ui.menuprofile;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.Screen;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.menuprofile.payments.PaymentSupportActivity;
import com.quatenex.znap.ui.supermarket.StCashDetailFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localbackend.State;

import static com.quatenex.znap.Screen.fragment;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.rows;
import static com.quatenex.znap.Screen.tap;
import static com.quatenex.znap.Screen.text;
import static com.quatenex.znap.ui.supermarket.StoreScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab, its balances and the screens its menu rows open. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    /**
     * Mobile of a user already present in the server state; several tests read its balances and
     * records instead of creating their own.
     */
    static final String AISHA = "501234567";

    @Test
    public void profileTabShowsNameBalancesAndTheMenu() {
        HomeActivity home = openProfile(AISHA);
        State.User user = TestServer.get().state().userByMobile(AISHA);
        View profile = page(home, "profile");
        assertEquals("Aisha Khan", text(profile, R.id.txtName));
        // money formats with two decimals, so an availableCashback of 12.5 must appear as AED
        // 12.50.
        assertEquals("AED " + money(user.availableCashback), text(profile, R.id.txtEarnings));
        // The count is the size of the storeCash map; two entries give (2 Stores).
        assertEquals("(" + user.storeCash.size() + " Stores)", text(profile, R.id.txtStCounts));
        assertEquals("AED " + money(user.storeCashTotal()), text(profile, R.id.txtStoreCash));
        RecyclerView menu = profile.findViewById(R.id.menuCycle);
        // Ten menu rows are expected; index 9 is Settings, the position that
        // settingsSignsOutToLogin taps.
        assertEquals(10, menu.getChildCount());
        assertEquals("Settings", text(menu.getChildAt(9), R.id.txtTitle));
    }

    @Test
    public void userBlockedSinceHomeOpenedIsToldAndSignedOutFromTheProfileTab() {
        State.User user = AppDriver.newUser("557312001");
        AppPreference preferences = AppController.getInstance().getAppPreference();
        // A known device token lets the final checks show that sign-out clears the user id but
        // keeps this token.
        preferences.setDeviceToken("device-token-profile");
        HomeActivity home = openHome(user.mobile);
        // The block is set only after home has loaded, so the dialog asserted below comes from
        // opening the profile tab.
        user.blocked = true;
        tap(home, R.id.profile_normal);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("User account not available. Contact Support", text(dialog.getWindow().getDecorView(), R.id.tv_are_you_sure));

        // Confirming the dialog finishes home and leads to the login screen.
        tap(dialog.getWindow().getDecorView(), R.id.tv_yes);
        assertTrue(home.isFinishing());
        AppDriver.follow(LoginActivity.class);
        assertEquals("", preferences.getUserId());
        assertEquals("device-token-profile", preferences.getDeviceToken());
    }

    @Test
    public void vouchersListTheirStoresThenTheStoresVouchersAndRedeemOpensTheStore() {
        HomeActivity home = openProfile(AISHA);
        menu(home, 0);
        View stores = page(home, "storevoucher");
        RecyclerView storeList = stores.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> rows(stores, R.id.cycleLayout) == 2); // Lulu's used-up voucher VC-3000 is left out
        assertEquals("Lulu Hypermarket", text(row(storeList, 0), R.id.txtStore));
        assertEquals("1 Voucher", text(row(storeList, 0), R.id.txtVoucherCount));
        // This amount uses a non-breaking space after AED, unlike the plain space in the profile
        // balances.
        assertEquals("AED\u00a050.00", text(row(storeList, 0), R.id.txtAmount));
        assertEquals("Hypermarkets", text(((RecyclerView) stores.findViewById(R.id.recycle_horizontal)).getChildAt(0), R.id.txtName));

        // Tapping the store card opens that store's voucher list under the tag voucherList.
        tap(row(storeList, 0), R.id.cardView);
        View vouchers = page(home, "voucherList");
        RecyclerView grid = vouchers.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> rows(vouchers, R.id.cycleLayout) == 1);
        assertEquals("Lulu Hypermarket", text(vouchers, R.id.txtStore));
        assertEquals("VC-3001", text(row(grid, 0), R.id.txtRefId));
        assertEquals("50.00", text(row(grid, 0), R.id.txtAmount));
        assertEquals("Expires  31 Dec 2049", text(row(grid, 0), R.id.tv_aed));

        // On a voucher row, txtRemove acts as redeem: it opens the store detail with store and
        // branch ids and voucherList as its origin.
        tap(row(grid, 0), R.id.txtRemove);
        Fragment store = fragment(home, "storedetail");
        assertTrue(store instanceof StoreDetailFragment);
        assertEquals("2", store.getArguments().getString("storeId"));
        assertEquals("201", store.getArguments().getString("branchId"));
        assertEquals("voucherList", store.getArguments().getString("from"));
    }

    @Test
    public void znapCashShowsTheWalletAndItsEarnedRedeemedAndCashedOutTabs() {
        HomeActivity home = openProfile(AISHA);
        State.User user = TestServer.get().state().userByMobile(AISHA);
        tap(page(home, "profile"), R.id.znapCons);
        View page = page(home, "znapcashdt");
        // The wallet figures load asynchronously, so the test waits until the available earnings
        // text is non-empty.
        AppDriver.waitUntil(() -> text(page, R.id.availEarnings).length() > 0);
        assertEquals("AED " + money(user.availableCashback), text(page, R.id.availEarnings));
        assertEquals("AED " + money(user.totalCashback), text(page, R.id.totEarnings));
        TabLayout tabs = page.findViewById(R.id.tablayout);
        assertEquals("Cashed Out", tabs.getTabAt(2).getText().toString());

        ViewPager pager = page.findViewById(R.id.pager);
        // Pager positions 0, 1 and 2 hold the earned, redeemed and cashed-out lists; redeemed and
        // cashed-out amounts carry a leading minus.
        assertEquals("AED 150.00", text(tab(pager, 0).getChildAt(0), R.id.txtAed));
        // The tab is selected before its list is read through tab.
        pager.setCurrentItem(1);
        assertEquals("- AED 40.00", text(tab(pager, 1).getChildAt(0), R.id.txtAed));
        assertEquals("Carrefour Mall", text(tab(pager, 1).getChildAt(0), R.id.txtLabel));
        pager.setCurrentItem(2);
        assertEquals("- AED 150.00", text(tab(pager, 2).getChildAt(0), R.id.txtAed));
    }

    @Test
    public void storeCashListsStoresAndOpensTheStoresCashDetail() {
        HomeActivity home = openProfile(AISHA);
        tap(page(home, "profile"), R.id.storeCons);
        View stores = page(home, "storecash");
        RecyclerView list = stores.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> rows(stores, R.id.cycleLayout) == 2);
        assertEquals("Spinneys", text(row(list, 1), R.id.txtStore));
        // storeCash is keyed by store id as a string; key 3 is the store in row 1, so a value of
        // 7.5 would show as AED 7.50 with a non-breaking space.
        assertEquals("AED\u00a0" + money(TestServer.get().state().userByMobile(AISHA).storeCash.get("3")), text(row(list, 1), R.id.txtAmount));

        tap(row(list, 1), R.id.cardView);
        Fragment detail = fragment(home, "cashdetail");
        assertTrue(detail instanceof StCashDetailFragment);
        // Store cash detail takes the lowercase key storeid, unlike the storeId that store detail
        // uses.
        assertEquals("3", detail.getArguments().getString("storeid"));
        assertEquals("storecash", detail.getArguments().getString("from"));
    }

    @Test
    public void transactionDetailShowsThePaymentsPartsAndHelpSendsASupportRequest() {
        HomeActivity home = openProfile(AISHA);
        menu(home, 3);
        View payments = page(home, "transpay");
        RecyclerView list = payments.findViewById(R.id.cycleLayout);
        // At least three rows are needed because the test picks the oldest row and the row two
        // above it.
        AppDriver.waitUntil(() -> rows(payments, R.id.cycleLayout) >= 3);
        // The last index is the oldest payment; with three rows it is 2, and oldest - 2 is row 0.
        int oldest = rows(payments, R.id.cycleLayout) - 1; // newest first
        assertEquals("04 May 2024", text(row(list, oldest - 2), R.id.txtDate));

        tap(row(list, oldest - 2), R.id.cardView); // TX-2003: a voucher redeemed
        View redeem = page(home, "transdetail");
        // Waiting on the reference text makes sure the detail shows this transaction before its
        // fields are read.
        AppDriver.waitUntil(() -> text(redeem, R.id.txtReference).equals("TX-2003"));
        assertEquals("Voucher Redeemed", text(redeem, R.id.txtVouchCash));
        assertEquals("- 50.00", text(redeem, R.id.txtVoucher));
        assertEquals("30.00", text(redeem, R.id.txtPayment));
        tap(redeem, R.id.imgBack);

        tap(row(list, oldest), R.id.cardView); // TX-2001: znapay with wallet and store cash
        View pay = page(home, "transdetail");
        AppDriver.waitUntil(() -> text(pay, R.id.txtReference).equals("TX-2001"));
        assertEquals("ZnaPay", text(pay, R.id.txtOfferType));
        // The parts add up: a bill of 200.00 less 10.00 store cash and 40.00 wallet leaves 150.00
        // paid.
        assertEquals("200.00", text(pay, R.id.txtBill));
        assertEquals("- 10.00", text(pay, R.id.txtStore));
        assertEquals("- 40.00", text(pay, R.id.txtWallet));
        assertEquals("150.00", text(pay, R.id.txtPayment));
        assertEquals("AED 10.50", text(pay, R.id.txtCashback));
        assertEquals("AED 5.00", text(pay, R.id.stCashback));
        // A payment without a voucher hides the voucher row.
        assertEquals(View.GONE, pay.findViewById(R.id.voucherRow).getVisibility());

        tap(pay, R.id.txtHelp);
        PaymentSupportActivity support = AppDriver.follow(PaymentSupportActivity.class);
        State state = TestServer.get().state();
        // Counting messages before sending lets the test find the new one by index.
        int before = state.supportMessages.size();
        tap(support, R.id.btnSend);
        // An empty form is refused with this toast; the size check after the second send shows it
        // added no message.
        assertEquals("Please fill your subject and message", ShadowToast.getTextOfLatestToast());
        ((TextView) support.findViewById(R.id.edtSubject)).setText("Wallet");
        ((TextView) support.findViewById(R.id.edtMessage)).setText("Was the wallet part right?");
        tap(support, R.id.btnSend);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, state.supportMessages.size());
        State.SupportMessage sent = state.supportMessages.get(before);
        // The support request is tied to the transaction whose detail opened it.
        assertEquals("TX-2001", sent.referenceId);
        assertEquals("Was the wallet part right?", sent.message);
        View sentDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(sentDialog, R.id.tv_are_you_sure).contains("TX-2001"));
        // Answering no on the sent dialog still finishes the support screen.
        tap(sentDialog, R.id.tv_no);
        assertTrue(support.isFinishing());
    }

    @Test
    public void favouritesRemoveAStoreOnlyAfterYesAndOpenTheStore() {
        State.User user = AppDriver.newUser("557312002");
        // like(user, id, storeId): like 2 points at store 3, which the grid shows in row 1.
        like(user, 1, 1);
        like(user, 2, 3);
        HomeActivity home = openProfile(user.mobile);
        menu(home, 6);
        View favourites = page(home, "favourites");
        RecyclerView grid = favourites.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> rows(favourites, R.id.cycleLayout) == 2);
        assertEquals("Spinneys", text(row(grid, 1), R.id.tv_product_name));

        tap(row(grid, 1), R.id.txtRemove);
        // Answering no leaves both likes on the server.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_no);
        assertEquals(2, user.likes.size());
        tap(row(grid, 1), R.id.txtRemove);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes);
        // After yes, the adapter count is polled, and then the server list and the toast confirm
        // the removal.
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, user.likes.size());
        assertEquals("Item removed", ShadowToast.getTextOfLatestToast());

        // The remaining row is like 1 for store 1, which opens store detail with favourites as its
        // origin.
        tap(row(grid, 0), R.id.cardView);
        Fragment store = fragment(home, "storedetail");
        assertEquals("1", store.getArguments().getString("storeId"));
        assertEquals("favourites", store.getArguments().getString("from"));
    }

    @Test
    public void favouriteTheServerNoLongerHasStaysListedAfterYes() {
        State.User user = AppDriver.newUser("557312003");
        like(user, 1, 2);
        HomeActivity home = openProfile(user.mobile);
        menu(home, 6);
        View favourites = page(home, "favourites");
        RecyclerView grid = favourites.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> rows(favourites, R.id.cycleLayout) == 1);
        user.likes.clear(); // removed meanwhile on another device: the server refuses the removal
        tap(row(grid, 0), R.id.txtRemove);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes);
        // A refused removal gives no visible signal, so the test waits a fixed half second before
        // checking that nothing changed.
        long answered = System.currentTimeMillis() + 500;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(1, grid.getAdapter().getItemCount()); // kept, and nothing said
        // A null latest toast means no toast was shown at all during this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentsListSavedCardsAndRemoveOneAfterYes() {
        State.User user = AppDriver.newUser("557312004");
        State.CreditCard card = new State.CreditCard();
        card.token = "tok-test-visa";
        card.cardBrand = "Visa";
        card.firstDigits = "4000";
        card.lastDigits = "0002";
        user.creditCards.add(card);
        HomeActivity home = openProfile(user.mobile);
        menu(home, 4);
        View page = page(home, "credit");
        AppDriver.waitUntil(() -> rows(page, R.id.cycleLayout) == 1);
        View saved = row(page.findViewById(R.id.cycleLayout), 0);
        // Only the first and last four-digit groups of the card number are shown; the middle is
        // masked.
        assertEquals("4000 xxxx xxxx 0002", text(saved, R.id.cardNumber));

        // Tapping the row asks for confirmation before anything is removed.
        tap(saved, R.id.consLayout);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Do you want to remove this card?", text(ask, R.id.tv_are_you_sure));
        tap(ask, R.id.tv_yes);
        // An empty list shows txtMiddle, and waiting for it marks the end of the removal round
        // trip.
        AppDriver.waitUntil(() -> page.findViewById(R.id.txtMiddle).getVisibility() == View.VISIBLE);
        assertEquals("No saved cards", text(page, R.id.txtMiddle));
        assertTrue(user.creditCards.isEmpty());
        assertEquals("Card removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSignsOutToLogin() {
        State.User user = AppDriver.newUser("557312005");
        HomeActivity home = openProfile(user.mobile);
        menu(home, 9);
        // Signing out from settings must leave an empty user id, as the blocked-user path does.
        tap(page(home, "settings"), R.id.txtSignOut);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes);
        assertTrue(home.isFinishing());
        AppDriver.follow(LoginActivity.class);
        assertEquals("", AppController.getInstance().getAppPreference().getUserId());
    }

    /** Starts the launcher signed in as the server's user with this mobile, up to a filled home. */
    static HomeActivity openHome(String mobile) {
        State.User user = TestServer.get().state().userByMobile(mobile);
        // The flag is set on the server state before launch, so the first home load already sees
        // it.
        user.referralPopupSeen = true; // home would pop the referral intro up first
        HomeActivity home = AppDriver.launchSignedIn(mobile);
        // Returning only after getInitCall reports true lets callers tap home without waiting
        // themselves.
        AppDriver.waitUntil(() -> AppController.getInstance().getAppPreference().getInitCall());
        return home;
    }

    /** Opens home, then the profile tab of the bottom bar, and waits for the user's name. */
    static HomeActivity openProfile(String mobile) {
        HomeActivity home = openHome(mobile);
        tap(home, R.id.profile_normal);
        View profile = page(home, "profile");
        // A non-empty name is taken as the sign that the profile data has loaded.
        AppDriver.waitUntil(() -> text(profile, R.id.txtName).length() > 0);
        return home;
    }

    /** Taps the menu row at this position. */
    static void menu(HomeActivity home, int position) {
        // Screen.row finds the item at this position in menuCycle, and the tap goes to its
        // consItem container.
        tap(Screen.row(page(home, "profile"), R.id.menuCycle, position), R.id.consItem);
    }

    /** The list of the pager's page at this position. */
    private static RecyclerView tab(ViewPager pager, int position) {
        // Running pending main-looper work lets the pager's fragments exist and have views before
        // one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem returns the adapter's fragment for that position, and recycleAll in its
        // view is that tab's list.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.recycleAll);
    }

    private static void like(State.User user, int id, int storeId) {
        State.Like like = new State.Like();
        like.id = id;
        like.storeId = storeId;
        user.likes.add(like);
    }

    static String money(double amount) {
        // Locale.US keeps the decimal separator a dot whatever the default locale, so 2.5 formats
        // as 2.50.
        return String.format(java.util.Locale.US, "%.2f", amount);
    }
}
