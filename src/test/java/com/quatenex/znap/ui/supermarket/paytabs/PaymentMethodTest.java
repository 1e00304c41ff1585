/*
 * Tests of the payment method page and what follows it: a first card payment with its billing form
 * and the card screen's answer, the back key while typing, a specials-page subscription paid in
 * cash at the store and confirmed by a push message, and a store page leading to a subscription.
 * newCardForm reaches a bill of 100.00 through PaymentTest.openVoucherLink, proceeds and chooses a
 * new card. lastPayment reads the newest payment on the server, so status, offer and reference are
 * checked where they are stored.
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.paytabs.paytabs_sdk.payment.ui.activities.PayTabActivity;
import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.helper.services.FirebasePushNotificationService;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import host.Device;

import localbackend.State;

import static com.quatenex.znap.Screen.home;
import static com.quatenex.znap.Screen.newUser;
import static com.quatenex.znap.Screen.open;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.row;
import static com.quatenex.znap.Screen.tap;
import static com.quatenex.znap.Screen.text;
import static com.quatenex.znap.ui.supermarket.PaymentTest.lastPayment;
import static com.quatenex.znap.ui.supermarket.PaymentTest.openVoucherLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payment methods (billing form, cash at store), the gateway's card screen, a subscription; the subscriptions of
 * the specials page and of a store's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    @Test
    public void firstCardPaymentSavesTheBillingAddressAndTheCardScreenDeclines() {
        State.User user = AppDriver.newUser("557120001");
        View methods = newCardForm(user);
        // A user with no saved card gets the billing form.
        assertEquals(View.VISIBLE, methods.findViewById(R.id.cardNew).getVisibility());
        ((EditText) methods.findViewById(R.id.edtAddress)).setText("Flat 4, Corniche Road");
        ((EditText) methods.findViewById(R.id.edtCity)).setText("Abu Dhabi");
        ((Spinner) methods.findViewById(R.id.spinState)).setSelection(0);
        methods.findViewById(R.id.btnSave).performClick();

        // Saving stores the billing address on the server and starts PayActivity.
        PayActivity payActivity = AppDriver.follow(PayActivity.class);
        // The spinner's entry at index 0 is stored as the billing state.
        assertEquals("Abu Dhabi", user.billingAddress.state);
        // PayActivity starts the card screen next; that intent is opened as an activity.
        Intent cardScreen = AppDriver.nextStarted();
        PayTabActivity gateway = AppDriver.open(cardScreen); // the stand-in answers at once
        // The card screen's result code and data are handed to PayActivity, as the system does
        // when a started activity returns.
        shadowOf(payActivity).receiveResult(cardScreen, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        ProcessAnimationActivity rejected = AppDriver.follow(ProcessAnimationActivity.class);
        assertEquals("Payment Rejected!", text(rejected, R.id.txtHead1));
        // The server records the payment as declined.
        assertEquals("declined", lastPayment().status);
        rejected.findViewById(R.id.txtStore).performClick();
        // The link on the rejection screen leads back to the home activity.
        assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backWhileTypingTheBillingAddressLeavesForTheBill() {
        View methods = newCardForm(AppDriver.newUser("557120004"));
        HomeActivity home = (HomeActivity) methods.getContext();
        methods.findViewById(R.id.edtAddress).requestFocus(); // the field, not the page, has the keys
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full press of the key is a down event followed by an up event.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        page(home, "payFrag");
        // The method page is removed, not just covered, leaving the bill page on top.
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("paymethod") == null);
    }

    @Test
    public void subscriptionFromTheSpecialsPageIsPaidInCashAtTheStore() throws Exception {
        State.User user = newUser("557120002", false);
        // The user starts with 40 of cashback, which the subscription draws from.
        user.availableCashback = 40;
        HomeActivity home = open(user.mobile);
        HomeActivity.fabimage.performClick(); // the specials page, whose answer calls the bridge "Subscription"
        // Posts the specials page's form for offer 3102, as a tap inside its page would.
        Device.submit(Collections.singletonList(page(home, "specialFrag")), "offer=3102");

        View subscription = page(home, "subsFrag");
        AppDriver.waitUntil(() -> text(subscription, R.id.txtName).equals("Spinneys"));
        // Half of 49 is 24.50, capped at AED 10 of ZnapCash, so 10.00.
        assertEquals("10.00", text(subscription, R.id.txtAedAmount)); // 50% of 49, at most AED 10 of ZnapCash
        subscription.findViewById(R.id.txtProceed).performClick();
        View methods = page(home, "paymethod");
        // 49 − 10 = 39.00 is left to pay at the store.
        assertEquals("AED 39.00", text(methods, R.id.txtStoredAmt));
        methods.findViewById(R.id.cardCashStore).performClick();
        methods.findViewById(R.id.txtPay).performClick();

        View till = page(home, "cash@store");
        State.Payment payment = lastPayment();
        // The till shows the payment reference without its first three characters.
        assertEquals(payment.referenceId.substring(3), text(till, R.id.txtRefId));
        till.findViewById(R.id.txtChkPay).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notYet = ShadowDialog.getLatestDialog();
        // Checking before the store has confirmed shows this message with the amount owed.
        assertTrue(text(notYet.getWindow().getDecorView(), R.id.tv_are_you_sure).startsWith("The store has not received AED 39.00"));
        notYet.findViewById(R.id.tv_no).performClick();

        // The till takes the cash and the server pushes the confirmation.
        Robolectric.buildService(FirebasePushNotificationService.class, new Intent(RuntimeEnvironment.getApplication(),
                FirebasePushNotificationService.class).putExtra("type", "store-confirmation")).create().startCommand(0, 1);
        // The push makes the app open the payment animation screen.
        assertEquals("Confirming Payment...", text(AppDriver.follow(ProcessAnimationActivity.class), R.id.txtHead1));
        assertEquals("paid", payment.status);
        // 40 − 10 spent + 0.39 = 30.39.
        assertEquals(40 - 10 + 0.39, user.availableCashback, 0.001); // 2% of the AED 39 paid in cash, half as ZnapCash
        // The other half of the 0.78 reward (2% of 39) is store cash at store 3.
        assertEquals(0.39, user.storeCash.get("3"), 0.001);
    }

    @Test
    public void storePageFromHomeHandsItsSubscriptionToTheCheckout() throws Exception {
        HomeActivity home = home("557120003", false);
        // Index 1 in the home layout's list of sections is the stores-near-you section.
        View stores = row(home.findViewById(R.id.nestedScroll), R.id.homeLayout, 1); // "Stores near you"
        tap(row(stores, R.id.item_recycle, 0), R.id.cardView); // FitZone Gym, which has its own page
        Device.submit(Collections.singletonList(page(home, "specialFrag")), "offer=5101");
        View subscription = page(home, "subsFrag");
        AppDriver.waitUntil(() -> text(subscription, R.id.txtName).equals("FitZone Gym"));
        // The subscription page shows the offer's AED 99.00 price.
        assertEquals("AED 99.00", text(subscription, R.id.txtAmount));
        // A payment is already recorded for offer 5101.
        assertEquals(5101, lastPayment().offer.id);
    }

    /** Opens the voucher link's bill for the user, proceeds and chooses a new card: the billing form. */
    private static View newCardForm(State.User user) {
        // Set before the bill opens, so the payment flow sees a verified email.
        user.emailVerified = true;
        View pay = openVoucherLink(user);
        // Waits until the bill shows its 100.00 before proceeding.
        AppDriver.waitUntil(() -> text(pay, R.id.txtAedAmount2).equals("100.00"));
        pay.findViewById(R.id.txtProceed).performClick();
        View methods = page((HomeActivity) pay.getContext(), "paymethod");
        // cardPay chooses paying with a new card, which brings up the billing form.
        methods.findViewById(R.id.cardPay).performClick();
        methods.findViewById(R.id.txtPay).performClick();
        return methods;
    }
}
