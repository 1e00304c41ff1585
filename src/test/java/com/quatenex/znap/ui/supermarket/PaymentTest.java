/*
 * Robolectric tests of checkout: a bill paid from a store page, a voucher redeemed against a bill,
 * a cart checked out, and a voucher bought through home's payment link. Each test sets balances
 * (ZnapCash, StoreCash, vouchers, cart lines) on a State user before opening home. It then checks
 * how the checkout splits the bill, proceeds, follows ProcessAnimationActivity or the gateway
 * screens, and reads the balances and the last payment back from State. The helpers open each
 * checkout and return its payment view; lastPayment and vouchers read State for the assertions.
 */
package com.quatenex.znap.ui.supermarket;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.CartFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.CartThankYouActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localbackend.State;

import static com.quatenex.znap.Screen.newUser;
import static com.quatenex.znap.Screen.open;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.tap;
import static com.quatenex.znap.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checkout from a store page and from home's payment link (a Lulu AED 100 voucher), with the payment
 * methods and the receipt behind it; a voucher redeemed against a bill.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The application under test, used to build the payment-link intent and to ask its shadow
     * which activity was started.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    @Test
    public void billPaidFromTheStorePageWithStoreCashAndZnapCash() {
        State.User user = newUser("557110001", true);
        user.emailVerified = true;
        user.availableCashback = 50;
        // StoreCash is keyed by store id as a string; store "1" is the Carrefour row picked below.
        user.storeCash.put("1", 25.0);
        HomeActivity home = open(user.mobile);
        tap(home, R.id.view1_4); // Znapay
        View list = StoreScreens.shown(home, "storelist", SuperMarketFragment.class).getView();
        tap(StoreScreens.row(list.findViewById(R.id.cycleLayout), 0), R.id.textView8); // Carrefour: Pay Bill
        View store = StoreScreens.shown(home, "storedetail", StoreDetailFragment.class).getView();
        AppDriver.waitUntil(() -> text(store, R.id.txtSubPay).length() > 0); // the page has loaded
        tap(store, R.id.btnPayRedeem);
        View pay = StoreScreens.shown(home, "payFrag", PaymentFragment.class).getView();
        AppDriver.waitUntil(() -> text(pay, R.id.txtName).equals("Carrefour Mall"));
        ((EditText) pay.findViewById(R.id.edtAmount)).setText("40");
        // For a bill of 40, StoreCash pays its whole 25 first, and ZnapCash pays the remaining 15,
        // below the AED 20 limit and the 50 in the wallet.
        assertEquals("25.00", text(pay, R.id.txtAedAmount1)); // StoreCash first
        assertEquals("15.00", text(pay, R.id.txtAedAmount)); // ZnapCash for the rest (at most AED 20 here)
        pay.findViewById(R.id.txtProceed).performClick();

        AppDriver.follow(ProcessAnimationActivity.class);
        // 50 minus the 15 of ZnapCash leaves 35; StoreCash drops from 25 to 0.
        assertEquals(35, user.availableCashback, 0.001);
        assertEquals(0, user.storeCash.get("1"), 0.001);
        State.Transaction recorded = user.transactions.get(0);
        // The transaction the server recorded carries the same reference as the last payment it
        // created.
        assertEquals(lastPayment().referenceId, recorded.referenceId);
        assertEquals(25, recorded.storecashAmount, 0.001);
        assertEquals(15, recorded.walletAmount, 0.001);
    }

    @Test
    public void storeVoucherRedeemsABill() {
        State.User user = newUser("557110007", true);
        State.Voucher voucher = new State.Voucher();
        View redeem = redeemLuluVoucher(user, voucher);
        ((EditText) redeem.findViewById(R.id.edtAmount)).setText("30");
        // The voucher's 50 covers the whole bill of 30, so it all shows in the voucher column, and
        // after paying 20 is left on the voucher.
        assertEquals("30.00", text(redeem, R.id.txtAedAmount1));
        redeem.findViewById(R.id.txtProceed).performClick();

        AppDriver.follow(ProcessAnimationActivity.class);
        assertEquals("redeem-voucher", lastPayment().offerType);
        assertEquals(20, voucher.amount, 0.001);
    }

    @Test
    public void aBillLoweredUntilTheVoucherCoversItTakesNoZnapCash() {
        State.User user = newUser("557110011", true);
        user.availableCashback = 40;
        State.Voucher voucher = new State.Voucher();
        View redeem = redeemLuluVoucher(user, voucher);
        ((EditText) redeem.findViewById(R.id.edtAmount)).setText("60");
        // A bill of 60 against the 50 voucher leaves 10 for ZnapCash; at 30 the voucher covers
        // everything and ZnapCash drops to 0.
        assertEquals("10.00", text(redeem, R.id.txtAedAmount)); // ZnapCash pays what the voucher leaves
        ((EditText) redeem.findViewById(R.id.edtAmount)).setText("30");
        assertEquals("0.00", text(redeem, R.id.txtAedAmount));
        redeem.findViewById(R.id.txtProceed).performClick();

        AppDriver.follow(ProcessAnimationActivity.class);
        assertEquals(0, user.transactions.get(0).walletAmount, 0.001);
        // No ZnapCash was taken, so the wallet stays 40, while the voucher drops from 50 to 20.
        assertEquals(40, user.availableCashback, 0.001);
        assertEquals(20, voucher.amount, 0.001);
    }

    @Test
    public void cartCheckoutPaidWithZnapCashEmptiesTheCart() {
        State.User user = newUser("557110008", true);
        user.emailVerified = true;
        user.availableCashback = 40;
        View pay = checkOutZoomMarketCart(user);
        // The cart is 2 × 12.25 = 24.50 and the wallet holds 40, so ZnapCash covers it all and
        // nothing is left for the card.
        AppDriver.waitUntil(() -> text(pay, R.id.txtAedAmount).equals("24.50")); // ZnapCash pays the whole order here
        assertEquals("0.00", text(pay, R.id.txtAedAmount2));
        pay.findViewById(R.id.txtProceed).performClick();

        AppDriver.follow(ProcessAnimationActivity.class);
        // 40 minus 24.50 leaves 15.5, and the server's cart for this user is emptied by the
        // purchase.
        assertEquals(15.5, user.availableCashback, 0.001);
        assertEquals("buy-product", user.transactions.get(0).offerType);
        assertTrue(TestServer.get().state().cart(user).isEmpty());
    }

    @Test
    public void storeCashLeftOutOfACartPaidByZnapCashStaysUntouched() {
        State.User user = newUser("557110013", true);
        user.emailVerified = true;
        user.availableCashback = 40;
        user.storeCash.put("4", 10.0);
        View pay = checkOutZoomMarketCart(user);
        // StoreCash 10 at store 4 pays first, so ZnapCash pays 24.50 − 10 = 14.50.
        AppDriver.waitUntil(() -> text(pay, R.id.txtAedAmount).equals("14.50")); // StoreCash pays 10, ZnapCash the rest
        // Unchecking StoreCash moves its share to ZnapCash: 0 StoreCash, 24.50 ZnapCash, 0 to the
        // card.
        tap(pay, R.id.chkVoucher); // leave StoreCash out
        assertEquals("0.00", text(pay, R.id.txtAedAmount1));
        assertEquals("24.50", text(pay, R.id.txtAedAmount));
        assertEquals("0.00", text(pay, R.id.txtAedAmount2));
        pay.findViewById(R.id.txtProceed).performClick();

        AppDriver.follow(ProcessAnimationActivity.class);
        assertEquals(0, user.transactions.get(0).storecashAmount, 0.001);
        // The 10 StoreCash left out stays on the server, and only ZnapCash is debited, 40 − 24.50
        // = 15.5.
        assertEquals(10, user.storeCash.get("4"), 0.001);
        assertEquals(15.5, user.availableCashback, 0.001);
    }

    /** Gives the user the voucher, AED 50 at Lulu, and opens its redeem page from the Vouchers tile. */
    private static View redeemLuluVoucher(State.User user, State.Voucher voucher) {
        // Store 2 is Lulu; the voucher must be added to the user before home opens so the store
        // page reads it.
        voucher.storeId = 2;
        voucher.amount = 50;
        user.vouchers.add(voucher);
        HomeActivity home = open(user.mobile);
        tap(home, R.id.view1_5); // Vouchers
        View list = StoreScreens.shown(home, "storelist", SuperMarketFragment.class).getView();
        tap(StoreScreens.row(list.findViewById(R.id.cycleLayout), 0), R.id.textView8); // Lulu
        View store = StoreScreens.shown(home, "storedetail", StoreDetailFragment.class).getView();
        AppDriver.waitUntil(() -> text(store, R.id.txtRedeem).length() > 0); // the page has loaded
        tap(store, R.id.btnRedeem);
        View redeem = StoreScreens.shown(home, "redeemFrag", RedeemFragment.class).getView();
        // The page shows the voucher's balance only once it has loaded, so the returned view is
        // ready to take an amount.
        AppDriver.waitUntil(() -> text(redeem, R.id.txtVouBalance).equals("Available AED 50.00"));
        return redeem;
    }

    /** Puts two Zoom Market products (AED 24.50) in the user's cart and goes from the store list to its checkout. */
    private static View checkOutZoomMarketCart(State.User user) {
        // The cart line goes straight into the server's carts, so the app finds two products at
        // 12.25 each for store 4, branch 401.
        State.CartLine line = new State.CartLine();
        line.userId = user.id;
        line.storeId = 4;
        line.branchId = 401;
        line.productId = 4002;
        line.price = 12.25;
        line.quantity = 2;
        TestServer.get().state().carts.add(line);
        HomeActivity home = open(user.mobile);
        StoreScreens.tapCategoryBanner(home); // Supermarkets
        View list = StoreScreens.shown(home, "storelist", SuperMarketFragment.class).getView();
        tap(StoreScreens.row(list.findViewById(R.id.cycleLayout), 0), R.id.textView8); // Zoom Market
        // The product fragment must exist before the cart button is tapped, since the button opens
        // the cart from there.
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("productFrag") != null);
        HomeActivity.fabCart.performClick();
        View cart = StoreScreens.shown(home, "cartFrag", CartFragment.class).getView();
        AppDriver.waitUntil(() -> text(cart, R.id.txtTotalValue).equals("AED 24.50"));
        HomeActivity.fabCheckout.performClick();
        return StoreScreens.shown(home, "payFrag", PaymentFragment.class).getView();
    }

    @Test
    public void savedCardIsDeclinedByTheGatewayAndNothingIsDebited() {
        // The seeded user already has saved cards and more than 50 ZnapCash, so the split is
        // capped by the rule, not by the wallet.
        State.User user = TestServer.get().state().userByMobile("501234567"); // over 50 ZnapCash, saved cards
        double wallet = user.availableCashback;
        View pay = openVoucherLink(user);
        // ZnapCash may pay 50% of the 100 bill, 50, but at most 25, so 25 comes from the wallet
        // and 75 goes to a card.
        assertEquals("25.00", text(pay, R.id.txtAedAmount)); // ZnapCash pays 50% of the bill, at most AED 25
        assertEquals("75.00", text(pay, R.id.txtAedAmount2));
        assertFalse(pay.findViewById(R.id.txtVouchProceed).isShown()); // the checkout's one Proceed is txtProceed
        View methods = proceed(pay);
        assertEquals("AED 75.00", text(methods, R.id.txtStoredAmt));
        RecyclerView cards = methods.findViewById(R.id.saveCardsCycle);
        // Waits until every saved card on the server has a row before picking the first.
        AppDriver.waitUntil(() -> cards.getChildCount() == user.creditCards.size());
        assertEquals("4242 xxxx xxxx 4242", text(cards.getChildAt(0), R.id.cardNumber));
        cards.getChildAt(0).findViewById(R.id.consLayout).performClick();
        methods.findViewById(R.id.txtPay).performClick();

        AppDriver.follow(PayActivity.class); // the saved card goes to the gateway's token call, which declines
        assertEquals("Payment Rejected!", text(AppDriver.follow(ProcessAnimationActivity.class), R.id.txtHead1));
        State.Payment payment = lastPayment();
        assertEquals("declined", payment.status);
        // The gateway's decline leaves the payment declined and the wallet exactly as it was
        // before.
        assertEquals(wallet, user.availableCashback, 0.001);
    }

    @Test
    public void newCardPaidAtTheGatewayDebitsTheWalletAndAddsTheVoucher() {
        State.User user = AppDriver.newUser("557110002");
        user.emailVerified = true;
        user.availableCashback = 30;
        user.billingAddress = new State.Address();
        View methods = proceed(openVoucherLink(user));
        methods.findViewById(R.id.cardPay).performClick();
        methods.findViewById(R.id.txtPay).performClick();

        PayActivity pay = AppDriver.follow(PayActivity.class);
        // The next started intent is the gateway's card screen, asked to charge the 75 left after
        // ZnapCash.
        Intent cardScreen = AppDriver.nextStarted();
        assertEquals("pt_amount", 75.0, cardScreen.getDoubleExtra("pt_amount", 0), 0.001);
        // The gateway stand-in never pays; here the test plays a gateway that approved the card.
        shadowOf(pay).receiveResult(cardScreen, Activity.RESULT_OK, new Intent().putExtra("pt_response_code", "100")
                .putExtra("pt_transaction_id", "TX-1").putExtra("pt_result", "Approved"));
        // After the gateway's approval (code 100) the app shows the confirming screen and then the
        // receipt.
        assertEquals("Confirming Payment...", text(AppDriver.follow(ProcessAnimationActivity.class), R.id.txtHead1));
        CartThankYouActivity receipt = AppDriver.follow(CartThankYouActivity.class);
        assertEquals("AED 100.00", text(receipt, R.id.txtAed));
        // Paying 75 by card earns 3% back as ZnapCash: 75 × 0.03 = 2.25.
        assertEquals("2.25", text(receipt, R.id.txtAedAmount4)); // 3% of the AED 75 paid by card, as ZnapCash
        assertEquals("paid", lastPayment().status);
        // The wallet ends at 30 − 25 + 2.25 = 7.25, and Lulu vouchers now total 100.
        assertEquals(30 - 25 + 2.25, user.availableCashback, 0.001);
        assertEquals(100, vouchers(user), 0.001);
    }

    @Test
    public void emailIsVerifiedByOtpThenWalletAndStoreCashPayTheWholeBill() {
        State.User user = AppDriver.newUser("557110003"); // e-mail not verified
        user.availableCashback = 60;
        user.storeCash.put("2", 80.0);
        // The device token is set before verification so the test can check that the OTP step
        // leaves it unchanged.
        AppController.getInstance().getAppPreference().setDeviceToken("device-token-pay");
        View pay = openVoucherLink(user);
        // StoreCash pays its 80 first, ZnapCash the remaining 20, which is under the 25 cap and
        // the 60 held, so the card pays 0.
        assertEquals("80.00", text(pay, R.id.txtAedAmount1)); // StoreCash first, then ZnapCash for the rest
        assertEquals("20.00", text(pay, R.id.txtAedAmount));
        assertEquals("0.00", text(pay, R.id.txtAedAmount2));
        // An unverified e-mail changes the button, and tapping it opens the OTP dialog instead of
        // paying.
        assertEquals("Verify Email & Proceed", text(pay, R.id.txtProceed));
        pay.findViewById(R.id.txtProceed).performClick();

        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.passcode_view) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertEquals(user.email, text(otp.getWindow().getDecorView(), R.id.tv_mobile_number));
        ((EditText) otp.findViewById(R.id.passcode_view)).setText(user.emailOtp);

        // Typing the OTP is enough: with no further tap the app verifies the e-mail and goes on to
        // pay.
        AppDriver.follow(ProcessAnimationActivity.class);
        assertTrue(user.emailVerified);
        assertEquals("device-token-pay", AppController.getInstance().getAppPreference().getDeviceToken());
        // 60 − 20 = 40 left in the wallet and 80 − 80 = 0 StoreCash, and a 100 voucher for Lulu is
        // added.
        assertEquals(40, user.availableCashback, 0.001);
        assertEquals(0, user.storeCash.get("2"), 0.001);
        assertEquals(100, vouchers(user), 0.001);
    }

    @Test
    public void promoCodesAreListedAndOnlyOnesValidHereApply() {
        View pay = openVoucherLink(TestServer.get().state().userByMobile("501234567"));
        pay.findViewById(R.id.consPromo).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        RecyclerView list = promo.findViewById(R.id.recyclePromo);
        AppDriver.waitUntil(() -> list.getAdapter() != null);
        // Only codes valid at this store are listed: ZNAP10 appears, CARREFOUR5 does not.
        assertEquals(1, list.getAdapter().getItemCount()); // ZNAP10; CARREFOUR5 is for another store

        // Each refused code leaves the dialog open and shows the server's reason in txtBottom.
        for (String[] code : new String[][]{{"NOPE", "Invalid promo code"}, {"CARREFOUR5", "CARREFOUR5 is not valid at this store"}}) {
            ((EditText) promo.findViewById(R.id.tv_are_you_sure)).setText(code[0]);
            promo.findViewById(R.id.tv_yes).performClick();
            TextView refusal = promo.findViewById(R.id.txtBottom);
            AppDriver.waitUntil(() -> refusal.getText().toString().equals(code[1]));
        }
        ((EditText) promo.findViewById(R.id.tv_are_you_sure)).setText("znap10");
        promo.findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil(() -> !promo.isShowing());
        // 10% of the 75 left to pay after ZnapCash gives 7.50 extra cashback.
        assertEquals("AED 7.50 extra cashback with ZNAP10", text(pay, R.id.tv_promo)); // 10% of the AED 75 to pay
    }

    @Test
    public void aTypedPromoCodeStaysAppliedWhenZnapCashIsLeftOut() {
        View pay = openVoucherLink(TestServer.get().state().userByMobile("501234567"));
        pay.findViewById(R.id.consPromo).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.tv_are_you_sure)).setText("ZNAP10");
        promo.findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil(() -> !promo.isShowing());
        // Leaving ZnapCash out moves its 25 to the card, so the card pays the whole 100.
        tap(pay, R.id.chkBalance); // leave ZnapCash out

        assertEquals("0.00", text(pay, R.id.txtAedAmount));
        assertEquals("100.00", text(pay, R.id.txtAedAmount2));
        assertEquals("ZNAP10", text(pay, R.id.txtPromo)); // the code is still applied
        assertTrue(pay.findViewById(R.id.closoPromo).isShown());
    }

    @Test
    public void aSplitOverTheWalletIsRefused() {
        State.User user = AppDriver.newUser("557110005");
        user.emailVerified = true;
        user.availableCashback = 20;
        user.storeCash.put("2", 80.0);
        View pay = openVoucherLink(user);
        assertEquals("20.00", text(pay, R.id.txtAedAmount));
        // The checkout already shows a split using 20 of ZnapCash; the server now holds only 5, so
        // it must refuse the payment.
        user.availableCashback = 5; // spent meanwhile, e.g. on another phone
        pay.findViewById(R.id.txtProceed).performClick();

        // The re-enabled button marks that the refused request has come back.
        AppDriver.waitUntil(() -> pay.findViewById(R.id.txtProceed).isEnabled());
        // The payment stays initiated, no activity starts, and neither the wallet nor StoreCash is
        // debited.
        assertEquals("initiated", lastPayment().status);
        assertEquals(null, shadowOf(APP).getNextStartedActivity());
        assertEquals(5, user.availableCashback, 0.001);
        assertEquals(80, user.storeCash.get("2"), 0.001);
    }

    /** Opens home as a payment link does (scan=payment) for Lulu's AED 100 voucher, and waits for its checkout. */
    public static View openVoucherLink(State.User user) {
        // Signs in first, then opens home with the payment-link extras: scan=payment, store 2,
        // offer 2101, amount 100.
        AppDriver.signIn(user.mobile);
        HomeActivity home = AppDriver.open(new Intent(APP, HomeActivity.class).putExtra("scan", "payment")
                .putExtra("storeId", "2").putExtra("offerId", "2101").putExtra("amount", "100"));
        // The payment fragment is expected straight after opening, tagged payFrag; the wait is for
        // its store name to load.
        View pay = home.getSupportFragmentManager().findFragmentByTag("payFrag").getView();
        AppDriver.waitUntil(() -> text(pay, R.id.txtName).equals("Lulu Hypermarket"));
        return pay;
    }

    private static View proceed(View pay) {
        pay.findViewById(R.id.txtProceed).performClick();
        // The payment view's context is the HomeActivity, whose paymethod page is returned.
        return page((HomeActivity) pay.getContext(), "paymethod");
    }

    private static double vouchers(State.User user) {
        double sum = 0;
        // Sums only vouchers for store 2 (Lulu), so other stores' vouchers don't count.
        for (State.Voucher v : user.vouchers) if (v.storeId == 2) sum += v.amount;
        return sum;
    }

    public static State.Payment lastPayment() {
        State state = TestServer.get().state();
        // The last payment the server recorded; with no payments the index is −1 and get throws.
        return state.payments.get(state.payments.size() - 1);
    }
}
