/*
 * Robolectric tests of the drawer's Account page against the local backend. withBank seeds a
 * State.User with one bank payment method and a cashback balance. openAccount launches the app
 * signed in, opens Account from the drawer and checks the shown balance against availableCashback,
 * so seeding must come first. requestCash fills and confirms the cash request. Outcomes are
 * checked both on screen and in the user's server record: withdrawals, availableCashback and
 * paymentMethods.
 */
package com.quatenex.znap.ui.withdrawmoney;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.bankdetails.BankDetailsFragment;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localbackend.State;

import static com.quatenex.znap.Screen.type;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's Account page, its cash request, and the bank details of Manage Account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void cashRequestToTheBankLowersTheBalanceShown() {
        // 120.5 minus the 60 requested leaves 60.50, the text awaited below.
        State.User user = withBank(AppDriver.newUser("558130021"), 120.5);
        HomeActivity home = openAccount(user);
        assertEquals(user.email, text(page(home, "account"), R.id.txtEmail));

        requestCash(home, "60");
        AppDriver.waitUntil(() -> "60.50".equals(text(page(home, "account"), R.id.txtCash))); // the page reloads itself
        // "bank" because requestCash chose the rlbank entry before requesting.
        assertEquals("bank", user.withdrawals.get(0).paymentMethod);
        assertEquals("Cash request accepted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashRequestOverTheBalanceIsRefused() {
        State.User user = withBank(AppDriver.newUser("558130022"), 75);
        HomeActivity home = openAccount(user);
        requestCash(home, "80"); // at least 50 and a multiple of 10, as the page asks, but above 75

        // The wait ends when the request card is enabled again. The server record and the shown
        // balance must then be unchanged at 75.
        AppDriver.waitUntil(() -> page(home, "account").findViewById(R.id.cardRequest).isEnabled());
        assertTrue(user.withdrawals.isEmpty());
        // A delta of 0 demands the exact balance.
        assertEquals(75, user.availableCashback, 0);
        assertEquals("75.00", text(page(home, "account"), R.id.txtCash));
    }

    @Test
    public void cashRequestOfOnlyAPointIsTakenAsNoAmount() {
        State.User user = withBank(AppDriver.newUser("558130024"), 120.5);
        HomeActivity home = openAccount(user);
        // A lone point is met with the minimum-amount toast, and nothing reaches the server.
        requestCash(home, ".");

        assertEquals("Minimum request amount should be 50 or above", ShadowToast.getTextOfLatestToast());
        assertTrue(user.withdrawals.isEmpty());
        assertEquals("120.50", text(page(home, "account"), R.id.txtCash));
    }

    @Test
    public void bankDetailsAreSavedFromManageAccountAndAnEmptyFormIsNot() {
        State.User user = AppDriver.newUser("558130023");
        // Unlike the others, this user is not given a bank method, so Manage Account starts from
        // the empty prompt.
        user.referralPopupSeen = true;
        HomeActivity home = openAccount(user);
        page(home, "account").findViewById(R.id.cardManage).performClick();
        AppDriver.waitUntil(() -> "Add your bank details here".equals(text(page(home, "withdraw"), R.id.tv_bank_details)));
        page(home, "withdraw").findViewById(R.id.card_bank).performClick();
        // Running the main looper lets the fragment transaction started by the click commit before
        // the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment bank = home.getSupportFragmentManager().findFragmentByTag("bank");
        assertTrue(bank instanceof BankDetailsFragment);

        // Submitting first with nothing typed must give the empty-account toast and save nothing.
        bank.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Account number should not be empty!", ShadowToast.getTextOfLatestToast());
        type(bank.getView(), R.id.edt_account, "1029384756");
        type(bank.getView(), R.id.edt_bank, "Emirates NBD");
        // The text put in edt_user_email is what the server stores as the method's name, checked
        // below.
        type(bank.getView(), R.id.edt_user_email, "Test User");
        bank.getView().findViewById(R.id.btn_submit).performClick();

        // The saved method is shown as the bank name in lower case, " - ", then the account
        // number.
        AppDriver.waitUntil(() -> "emirates nbd - 1029384756".equals(text(page(home, "withdraw"), R.id.tv_bank_details)));
        assertEquals("Test User", user.paymentMethods.get(0).name);
    }

    /**
     * Gives the user one bank method in their own name and sets the balance, e.g. 75.0.
     */
    private static State.User withBank(State.User user, double balance) {
        State.PaymentMethod bank = new State.PaymentMethod();
        bank.paymentMethod = "bank";
        bank.bank = "adcb";
        bank.account = "1122334455";
        bank.name = user.name;
        user.paymentMethods.add(bank);
        user.availableCashback = balance;
        user.referralPopupSeen = true;
        return user;
    }

    /** Opens the drawer from home and chooses "Account"; waits for the user's name and balance. */
    private static HomeActivity openAccount(State.User user) {
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        home.findViewById(R.id.imageView6).performClick(); // the drawer
        RecyclerView items = home.findViewById(R.id.menu_list);
        // The menu's third row must be Account before it is clicked, so a change in drawer order
        // fails here.
        assertEquals("Account", text(items.getChildAt(2), R.id.txtMenu));
        items.getChildAt(2).performClick();
        AppDriver.waitUntil(() -> user.name.equals(text(page(home, "account"), R.id.txtName)));
        // Two decimals with the US locale, e.g. 120.5 gives "120.50" and 75 gives "75.00".
        assertEquals(String.format(java.util.Locale.US, "%.2f", user.availableCashback), text(page(home, "account"), R.id.txtCash));
        return home;
    }

    /** Chooses the bank, types the amount, taps "Cash request" and confirms. */
    private static void requestCash(HomeActivity home, String amount) {
        View account = page(home, "account");
        // The bank entry is tapped only after its alpha reaches 1.
        AppDriver.waitUntil(() -> account.findViewById(R.id.rlbank).getAlpha() == 1f); // the bank account is there
        account.findViewById(R.id.rlbank).performClick();
        type(account, R.id.edtAmount, amount);
        account.findViewById(R.id.cardRequest).performClick();
        // Read right after the click, with no wait, so the confirmation must already be the latest
        // dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_yes).performClick();
    }
}
