/*
 * Tests of buying products: openProducts reaches the product store through the category banner and
 * its "Buy Products" entry, and openCart opens the cart through HomeActivity's static floating
 * cart button. The tests add products, change quantities, delete lines and check out, comparing
 * the cart page's lines and total with the cart lines in the server's State. The last test opens
 * the payment animation activity directly with its extras and follows it to the receipt. Totals
 * are checked as formatted strings once the page has recomputed them.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Device;
import localbackend.State;

import static com.quatenex.znap.Screen.*;
import static com.quatenex.znap.ui.supermarket.StoreScreens.state;
import static com.quatenex.znap.ui.supermarket.StoreScreens.row;
import static com.quatenex.znap.ui.supermarket.StoreScreens.tapCategoryBanner;
import static org.junit.Assert.assertEquals;

/** Products of a store, the cart and the receipt after paying. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void productsGoToTheCartWhoseQuantityMovesTheTotalAndCheckoutPays() {
        State.User user = newUser("557340001", true);
        HomeActivity home = open(user.mobile);
        View products = openProducts(home);
        assertEquals("Zoom Market", text(products, R.id.txtResult));
        RecyclerView grid = products.findViewById(R.id.branchRecycle);
        assertEquals("Corn Flakes", text(row(grid, 1), R.id.tv_product_name));
        tap(row(grid, 1), R.id.my_card);
        // The label changes only after the server has taken the product, so the cart read next
        // already holds the line.
        AppDriver.waitUntil(() -> text(row(grid, 1), R.id.txtAddCart).equals("Added to Cart"));
        // Kept to check the line's quantity after the plus tap.
        List<State.CartLine> cart = state().cart(user);
        assertEquals(4002, cart.get(0).productId);

        View page = openCart(home);
        View line = row(page.findViewById(R.id.notification_list), 0);
        assertEquals("Corn Flakes", text(line, R.id.tv_product_name));
        tap(line, R.id.img_plus);
        // With one line at quantity 2, AED 24.50 means 2 × 12.25.
        AppDriver.waitUntil(() -> text(page, R.id.txtTotalValue).equals("AED 24.50"));
        assertEquals(2, cart.get(0).quantity);
        HomeActivity.fabCheckout.performClick();
        PaymentFragment pay = (PaymentFragment) fragment(home, "payFrag");
        // The total travels as a double, so it is compared within 0.001.
        assertEquals(24.5, pay.getArguments().getDouble("total"), 0.001);
        // Store and branch travel as strings, 4 and 401 for the product store.
        assertEquals("4", pay.getArguments().getString("storeId"));
        assertEquals("401", pay.getArguments().getString("branchId"));
        assertEquals("buy-product", pay.getArguments().getString("offerType"));
        AppDriver.waitUntil(() -> text(pay.getView(), R.id.txtAedAmount2).equals("24.50")); // to pay, once the store's buy info is in
    }

    @Test
    public void emptyCartSaysSoAndRefusesCheckout() {
        HomeActivity home = home("557340002", true);
        openProducts(home);
        View page = openCart(home);
        AppDriver.waitUntil(() -> page.findViewById(R.id.txtMsg).isShown());
        assertEquals("Your cart is empty", text(page, R.id.txtMsg));
        HomeActivity.fabCheckout.performClick();
        // With no lines, checkout stops at a toast and opens no payment page.
        assertEquals("No items here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletedLineLeavesTheCartAndItsTotal() {
        State.User user = newUser("557340003", true);
        // Lines are put straight into the server's state under its lock before the app opens, so
        // the cart loads them.
        synchronized (state()) {
            for (int product : new int[]{4001, 4003}) {
                State.CartLine l = new State.CartLine();
                l.id = 900 + product;
                l.userId = user.id;
                l.storeId = 4;
                l.branchId = 401;
                l.productId = product;
                // 2 × 6.5 = 13 for product 4001 plus 1 × 16 for product 4003 gives the 29.00
                // checked below.
                l.price = product == 4001 ? 6.5 : 16;
                l.quantity = product == 4001 ? 2 : 1;
                state().carts.add(l);
            }
        }
        HomeActivity home = open(user.mobile);
        openProducts(home);
        View page = openCart(home);
        RecyclerView lines = page.findViewById(R.id.notification_list);
        AppDriver.waitUntil(() -> text(page, R.id.txtTotalValue).equals("AED 29.00"));
        tap(row(lines, 1), R.id.img_delete); // the tea
        // tvRetry is the confirming button of the delete dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvRetry);
        // Without the 16 line, 13.00 remains; both the server's cart and the page total must
        // agree.
        AppDriver.waitUntil(() -> state().cart(user).size() == 1 && text(page, R.id.txtTotalValue).equals("AED 13.00"));
        assertEquals(1, lines.getAdapter().getItemCount());
    }

    @Test
    public void paidOrderShowsItsReceiptAndClosingAsksForAReview() {
        // Without the store app, the review request made on closing cannot succeed, which gives
        // the toast checked at the end.
        Device.withoutPlayStore(RuntimeEnvironment.getApplication());
        // All amounts go in as strings, as the receipt shows them.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), ProcessAnimationActivity.class)
                .putExtra("refValue", "ZNP-4711").putExtra("status", "success").putExtra("offerType", "buy-product")
                .putExtra("payAmount", "24.50").putExtra("cashback", "1.00").putExtra("st_cash", "1.00")
                .putExtra("zn_cash", "0").putExtra("pr_cash", "0").putExtra("redeemvouch", "0")
                .putExtra("zn_message", "Thank you for shopping at Zoom Market");
        AppDriver.open(paid);
        // The animation activity moves on to the receipt for a successful buy-product payment.
        CartThankYouActivity receipt = AppDriver.follow(CartThankYouActivity.class);
        assertEquals("AED 24.50", text(receipt, R.id.txtAed));
        assertEquals("ZNP-4711", text(receipt, R.id.txtRefValue));
        assertEquals("1.00", text(receipt, R.id.txtAedAmount3));
        tap(receipt, R.id.imgClose);
        // Closing the receipt asks for an in-app review, and the failed request is reported by
        // this toast.
        AppDriver.waitUntil(() -> "In-App Request Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Home's Supermarkets banner, then the product store's "Buy Products". */
    private static View openProducts(HomeActivity home) {
        tapCategoryBanner(home);
        View list = page(home, "storelist");
        View zoom = row(list.findViewById(R.id.cycleLayout), 0);
        assertEquals("Zoom Market", text(zoom, R.id.tv_product_name));
        // The store's one offer label opens its product page.
        tap(zoom, R.id.textView8); // "Buy Products"
        return page(home, "productFrag");
    }

    private static View openCart(HomeActivity home) {
        // fabCart is a static field of HomeActivity, so the button of the current home screen is
        // clicked.
        HomeActivity.fabCart.performClick();
        return page(home, "cartFrag");
    }
}
