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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, jobs 1-7: the profile tab, its balances and the screens its menu rows open. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    static final String AISHA = "501234567";

    @Test
    public void profileTabShowsNameBalancesAndTheMenu() {
        HomeActivity home = openProfile(AISHA);
        State.User user = TestServer.get().state().userByMobile(AISHA);
        View profile = fragment(home, "profile").getView();
        assertEquals("Aisha Khan", text(profile, R.id.txtName));
        assertEquals("AED " + money(user.availableCashback), text(profile, R.id.txtEarnings));
        assertEquals("(" + user.storeCash.size() + " Stores)", text(profile, R.id.txtStCounts));
        assertEquals("AED " + money(user.storeCashTotal()), text(profile, R.id.txtStoreCash));
        RecyclerView menu = profile.findViewById(R.id.menuCycle);
        assertEquals(10, menu.getChildCount());
        assertEquals("Settings", text(menu.getChildAt(9), R.id.txtTitle));
    }

    @Test
    public void userBlockedSinceHomeOpenedIsToldAndSignedOutFromTheProfileTab() {
        State.User user = AppDriver.newUser("557312001");
        AppPreference preferences = AppController.getInstance().getAppPreference();
        preferences.setDeviceToken("device-token-profile");
        HomeActivity home = openHome(user.mobile);
        user.blocked = true;
        tap(home.findViewById(R.id.profile_normal));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("User account not available. Contact Support", text(dialog.getWindow().getDecorView(), R.id.tv_are_you_sure));

        tap(dialog.findViewById(R.id.tv_yes));
        assertTrue(home.isFinishing());
        AppDriver.follow(LoginActivity.class);
        assertEquals("", preferences.getUserId());
        assertEquals("device-token-profile", preferences.getDeviceToken());
    }

    @Test
    public void vouchersListTheirStoresThenTheStoresVouchersAndRedeemOpensTheStore() {
        HomeActivity home = openProfile(AISHA);
        row(home, 0);
        View stores = shown(home, "storevoucher").getView();
        RecyclerView storeList = stores.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(storeList) == 2); // Lulu's used-up voucher VC-3000 is left out
        assertEquals("Lulu Hypermarket", text(item(storeList, 0), R.id.txtStore));
        assertEquals("1 Voucher", text(item(storeList, 0), R.id.txtVoucherCount));
        assertEquals("AED\u00a050.00", text(item(storeList, 0), R.id.txtAmount));
        assertEquals("Hypermarkets", text(((RecyclerView) stores.findViewById(R.id.recycle_horizontal)).getChildAt(0), R.id.txtName));

        tap(item(storeList, 0).findViewById(R.id.cardView));
        View vouchers = shown(home, "voucherList").getView();
        RecyclerView grid = vouchers.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(grid) == 1);
        assertEquals("Lulu Hypermarket", text(vouchers, R.id.txtStore));
        assertEquals("VC-3001", text(item(grid, 0), R.id.txtRefId));
        assertEquals("50.00", text(item(grid, 0), R.id.txtAmount));
        assertEquals("Expires  31 Dec 2049", text(item(grid, 0), R.id.tv_aed));

        tap(item(grid, 0).findViewById(R.id.txtRemove));
        Fragment store = shown(home, "storedetail");
        assertTrue(store instanceof StoreDetailFragment);
        assertEquals("2", store.getArguments().getString("storeId"));
        assertEquals("201", store.getArguments().getString("branchId"));
        assertEquals("voucherList", store.getArguments().getString("from"));
    }

    @Test
    public void znapCashShowsTheWalletAndItsEarnedRedeemedAndCashedOutTabs() {
        HomeActivity home = openProfile(AISHA);
        State.User user = TestServer.get().state().userByMobile(AISHA);
        tap(fragment(home, "profile").getView().findViewById(R.id.znapCons));
        View page = shown(home, "znapcashdt").getView();
        AppDriver.waitUntil(() -> text(page, R.id.availEarnings).length() > 0);
        assertEquals("AED " + money(user.availableCashback), text(page, R.id.availEarnings));
        assertEquals("AED " + money(user.totalCashback), text(page, R.id.totEarnings));
        TabLayout tabs = page.findViewById(R.id.tablayout);
        assertEquals("Cashed Out", tabs.getTabAt(2).getText().toString());

        ViewPager pager = page.findViewById(R.id.pager);
        assertEquals("AED 150.00", text(tab(pager, 0).getChildAt(0), R.id.txtAed));
        pager.setCurrentItem(1);
        assertEquals("- AED 40.00", text(tab(pager, 1).getChildAt(0), R.id.txtAed));
        assertEquals("Carrefour Mall", text(tab(pager, 1).getChildAt(0), R.id.txtLabel));
        pager.setCurrentItem(2);
        assertEquals("- AED 150.00", text(tab(pager, 2).getChildAt(0), R.id.txtAed));
    }

    @Test
    public void storeCashListsStoresAndOpensTheStoresCashDetail() {
        HomeActivity home = openProfile(AISHA);
        tap(fragment(home, "profile").getView().findViewById(R.id.storeCons));
        RecyclerView list = shown(home, "storecash").getView().findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(list) == 2);
        assertEquals("Spinneys", text(item(list, 1), R.id.txtStore));
        assertEquals("AED\u00a0" + money(TestServer.get().state().userByMobile(AISHA).storeCash.get("3")), text(item(list, 1), R.id.txtAmount));

        tap(item(list, 1).findViewById(R.id.cardView));
        Fragment detail = shown(home, "cashdetail");
        assertTrue(detail instanceof StCashDetailFragment);
        assertEquals("3", detail.getArguments().getString("storeid"));
        assertEquals("storecash", detail.getArguments().getString("from"));
    }

    @Test
    public void transactionDetailShowsThePaymentsPartsAndHelpSendsASupportRequest() {
        HomeActivity home = openProfile(AISHA);
        row(home, 3);
        RecyclerView list = shown(home, "transpay").getView().findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(list) >= 3);
        int oldest = count(list) - 1; // newest first
        assertEquals("04 May 2024", text(item(list, oldest - 2), R.id.txtDate));

        tap(item(list, oldest - 2).findViewById(R.id.cardView)); // TX-2003: a voucher redeemed
        View redeem = shown(home, "transdetail").getView();
        AppDriver.waitUntil(() -> text(redeem, R.id.txtReference).equals("TX-2003"));
        assertEquals("Voucher Redeemed", text(redeem, R.id.txtVouchCash));
        assertEquals("- 50.00", text(redeem, R.id.txtVoucher));
        assertEquals("30.00", text(redeem, R.id.txtPayment));
        tap(redeem.findViewById(R.id.imgBack));

        tap(item(list, oldest).findViewById(R.id.cardView)); // TX-2001: znapay with wallet and store cash
        View pay = shown(home, "transdetail").getView();
        AppDriver.waitUntil(() -> text(pay, R.id.txtReference).equals("TX-2001"));
        assertEquals("ZnaPay", text(pay, R.id.txtOfferType));
        assertEquals("200.00", text(pay, R.id.txtBill));
        assertEquals("- 10.00", text(pay, R.id.txtStore));
        assertEquals("- 40.00", text(pay, R.id.txtWallet));
        assertEquals("150.00", text(pay, R.id.txtPayment));
        assertEquals("AED 10.50", text(pay, R.id.txtCashback));
        assertEquals("AED 5.00", text(pay, R.id.stCashback));
        assertEquals(View.GONE, pay.findViewById(R.id.voucherRow).getVisibility());

        tap(pay.findViewById(R.id.txtHelp));
        PaymentSupportActivity support = AppDriver.follow(PaymentSupportActivity.class);
        State state = TestServer.get().state();
        int before = state.supportMessages.size();
        tap(support.findViewById(R.id.btnSend));
        assertEquals("Please fill your subject and message", ShadowToast.getTextOfLatestToast());
        ((TextView) support.findViewById(R.id.edtSubject)).setText("Wallet");
        ((TextView) support.findViewById(R.id.edtMessage)).setText("Was the wallet part right?");
        tap(support.findViewById(R.id.btnSend));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, state.supportMessages.size());
        State.SupportMessage sent = state.supportMessages.get(before);
        assertEquals("TX-2001", sent.referenceId);
        assertEquals("Was the wallet part right?", sent.message);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_are_you_sure).contains("TX-2001"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        assertTrue(support.isFinishing());
    }

    @Test
    public void favouritesRemoveAStoreOnlyAfterYesAndOpenTheStore() {
        State.User user = AppDriver.newUser("557312002");
        like(user, 1, 1);
        like(user, 2, 3);
        HomeActivity home = openProfile(user.mobile);
        row(home, 6);
        RecyclerView grid = shown(home, "favourites").getView().findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(grid) == 2);
        assertEquals("Spinneys", text(item(grid, 1), R.id.tv_product_name));

        tap(item(grid, 1).findViewById(R.id.txtRemove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        assertEquals(2, user.likes.size());
        tap(item(grid, 1).findViewById(R.id.txtRemove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, user.likes.size());
        assertEquals("Item removed", ShadowToast.getTextOfLatestToast());

        tap(item(grid, 0).findViewById(R.id.cardView));
        Fragment store = shown(home, "storedetail");
        assertEquals("1", store.getArguments().getString("storeId"));
        assertEquals("favourites", store.getArguments().getString("from"));
    }

    @Test
    public void favouriteTheServerNoLongerHasStaysListedAfterYes() {
        State.User user = AppDriver.newUser("557312003");
        like(user, 1, 2);
        HomeActivity home = openProfile(user.mobile);
        row(home, 6);
        RecyclerView grid = shown(home, "favourites").getView().findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(grid) == 1);
        user.likes.clear(); // removed meanwhile on another device: the server refuses the removal
        tap(item(grid, 0).findViewById(R.id.txtRemove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        long answered = System.currentTimeMillis() + 500;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(1, grid.getAdapter().getItemCount()); // kept, and nothing said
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
        row(home, 4);
        View page = shown(home, "credit").getView();
        RecyclerView list = page.findViewById(R.id.cycleLayout);
        AppDriver.waitUntil(() -> count(list) == 1);
        assertEquals("4000 xxxx xxxx 0002", text(item(list, 0), R.id.cardNumber));

        tap(item(list, 0).findViewById(R.id.consLayout));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove this card?", text(ask.getWindow().getDecorView(), R.id.tv_are_you_sure));
        tap(ask.findViewById(R.id.tv_yes));
        AppDriver.waitUntil(() -> page.findViewById(R.id.txtMiddle).getVisibility() == View.VISIBLE);
        assertEquals("No saved cards", text(page, R.id.txtMiddle));
        assertTrue(user.creditCards.isEmpty());
        assertEquals("Card removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSignsOutToLogin() {
        State.User user = AppDriver.newUser("557312005");
        HomeActivity home = openProfile(user.mobile);
        row(home, 9);
        tap(shown(home, "settings").getView().findViewById(R.id.txtSignOut));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertTrue(home.isFinishing());
        AppDriver.follow(LoginActivity.class);
        assertEquals("", AppController.getInstance().getAppPreference().getUserId());
    }

    /** Starts the launcher signed in as the server's user with this mobile, up to a filled home. */
    static HomeActivity openHome(String mobile) {
        State.User user = TestServer.get().state().userByMobile(mobile);
        user.referralPopupSeen = true; // home would pop the referral intro up first
        HomeActivity home = AppDriver.launchSignedIn(mobile);
        AppDriver.waitUntil(() -> AppController.getInstance().getAppPreference().getInitCall());
        return home;
    }

    /** Opens home, then the profile tab of the bottom bar, and waits for the user's name. */
    static HomeActivity openProfile(String mobile) {
        HomeActivity home = openHome(mobile);
        tap(home.findViewById(R.id.profile_normal));
        View profile = shown(home, "profile").getView();
        AppDriver.waitUntil(() -> text(profile, R.id.txtName).length() > 0);
        return home;
    }

    /** Taps the menu row at this position. */
    static void row(HomeActivity home, int position) {
        RecyclerView menu = fragment(home, "profile").getView().findViewById(R.id.menuCycle);
        tap(menu.getChildAt(position).findViewById(R.id.consItem));
    }

    /** Waits until the fragment under the tag is visible. */
    static Fragment shown(HomeActivity home, String tag) {
        AppDriver.waitUntil(() -> fragment(home, tag) != null && fragment(home, tag).isVisible());
        return fragment(home, tag);
    }

    static Fragment fragment(HomeActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list of the pager's page at this position. */
    private static RecyclerView tab(ViewPager pager, int position) {
        idle(0);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.recycleAll);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at this position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void like(State.User user, int id, int storeId) {
        State.Like like = new State.Like();
        like.id = id;
        like.storeId = storeId;
        user.likes.add(like);
    }

    static void tap(View view) {
        view.performClick();
        idle(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
