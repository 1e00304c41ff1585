/*
 * Robolectric tests that drive HomeActivity to the QR scanner page and check where each scanned
 * text leads: the store page of the matching branch, a refusal dialog, or the payment screen. Each
 * test chooses the bottom bar's categories_normal item, expects the page tagged "qrcode", answers
 * the permission request with allow, then feeds text to the on-screen scanner through scan. The
 * refusal helper waits for the latest shown dialog and checks its message. One test edits the test
 * server's shared State directly to make the scan's request fail.
 */
package com.quatenex.znap.ui.supermarket.qrcode;

import android.app.Dialog;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.PaymentFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.zxing.WriterException;

import java.util.Arrays;

import host.Device;
import localbackend.State;

import static com.quatenex.znap.Screen.*;
import static com.quatenex.znap.ui.supermarket.StoreScreens.row;
import static com.quatenex.znap.ui.supermarket.StoreScreens.allow;
import static com.quatenex.znap.ui.supermarket.StoreScreens.assertArgs;
import static com.quatenex.znap.ui.supermarket.StoreScreens.shown;
import static org.junit.Assert.assertEquals;

/** A branch's QR code, scanned from the bottom bar's QR tab or from a store page. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    /** What a branch's QR code reads: a fixed 37-character prefix, then the branch's plus code. */
    private static final String CODE = "https://znap.example/qr/store-branch/";

    @Test
    public void qrTabOpensTheStoreOfTheScannedBranch() {
        HomeActivity home = home("557330001", false);
        // The test expects this bottom-bar item to lead to the page tagged "qrcode".
        HomeActivity.customBottomBar.setSelectedItemId(R.id.categories_normal);
        page(home, "qrcode");
        allow();
        scan(home, CODE + "7HQQ7867+V6"); // Carrefour Mall, Deira City Centre
        StoreDetailFragment store = (StoreDetailFragment) fragment(home, "storedetail");
        // The branch id the app passes must be the one the test server holds for this plus code.
        assertEquals("102", store.getArguments().getString("branchId"));
        // The name appears only after the store page has loaded, so the check waits instead of
        // reading it once.
        AppDriver.waitUntil(() -> text(store.getView(), R.id.txtName).equals("Carrefour Mall"));
    }

    @Test
    public void scannerReadsAgainWhenTheAppComesBackToIt() {
        HomeActivity home = home("557330005", false);
        HomeActivity.customBottomBar.setSelectedItemId(R.id.categories_normal);
        page(home, "qrcode");
        allow();
        Instrumentation android = InstrumentationRegistry.getInstrumentation(); // another app, then back
        // Android's order for leaving the app and coming back; the scan afterwards only succeeds
        // if the scanner is decoding again, and the fragment lookup is the check.
        android.callActivityOnPause(home);
        android.callActivityOnStop(home);
        android.callActivityOnRestart(home);
        android.callActivityOnStart(home);
        android.callActivityOnResume(home);
        scan(home, CODE + "7HQQ7867+V6");
        fragment(home, "storedetail");
    }

    @Test
    public void unknownCodeIsRefusedAndLeadsBackHome() {
        HomeActivity home = home("557330002", false);
        HomeActivity.customBottomBar.setSelectedItemId(R.id.categories_normal);
        page(home, "qrcode");
        allow();
        // Right prefix but an unknown plus code.
        scan(home, CODE + "NOT-A-BRANCH");
        View dialog = refusal("This QR code is not a Znap store");
        tap(dialog, R.id.tv_no); // "Okay"
        // Okay on the refusal returns to the page tagged "home", so the tab must be chosen again
        // below.
        page(home, "home");

        HomeActivity.customBottomBar.setSelectedItemId(R.id.categories_normal);
        page(home, "qrcode");
        allow();
        scan(home, "HELLO-SHOP"); // shorter than the prefix
        refusal("This QR code is not a Znap store");
    }

    @Test
    public void codeRefusedWithAnHttpErrorShowsItsStatusAndScansAgain() {
        HomeActivity home = home("557330004", false);
        HomeActivity.customBottomBar.setSelectedItemId(R.id.categories_normal);
        page(home, "qrcode");
        allow();
        State state = TestServer.get().state();
        // Removing the signed-in user's token on the server, under the state's lock, makes the
        // next scan's request come back Unauthorized.
        synchronized (state) {
            state.tokens.remove(AppController.getInstance().getAppPreference().getUserId()); // signed out elsewhere
        }
        scan(home, CODE + "7HQQ7867+V6");
        tap(refusal("Unauthorized"), R.id.tv_no); // "Okay"
        // The scan helper waits until a barcode view is decoding, so it returns only if the
        // scanner is active again after the refusal.
        scan(home, CODE + "7HQQ7867+V6"); // the scanner reads again
    }

    @Test
    public void storePageWithoutBranchScansOrPicksOneBeforePaying() {
        HomeActivity home = home("557330003", true);
        tap(row(home.findViewById(R.id.recycle_top_banner), 1), R.id.imgBanner); // store 1, no branch
        View page = page(home, "storedetail");
        AppDriver.waitUntil(() -> text(page, R.id.btnPayRedeem).equals("Pay Bill")); // shown empty until the page loads
        tap(page, R.id.btnPayRedeem); // "Pay Bill": the branch is still to be chosen
        page(home, "qrcode");
        allow();
        // A code of another store's branch is refused with that branch's name.
        scan(home, CODE + "7GQR2945+5R"); // a Lulu Hypermarket code
        tap(refusal("This QR code belongs to Lulu Hypermarket Al Wahda Mall"), R.id.tv_no);

        // After that refusal the store page is shown again, so Pay Bill can be retried.
        tap(page(home, "storedetail"), R.id.btnPayRedeem);
        View qr = page(home, "qrcode");
        allow();
        // Picking the branch from the list instead of scanning; row 1 is the branch with id 102.
        tap(qr, R.id.txtBranches);
        RecyclerView branches = qr.findViewById(R.id.branchCycle);
        tap(row(branches, 1), R.id.consLayout); // Deira City Centre
        tap(qr, R.id.txtProceed);
        // Store 1 is the banner's store; the branch picked is the same 102 that the first test
        // reaches by scanning.
        assertArgs(shown(home, "payFrag", PaymentFragment.class), "storeId=1 branchId=102 offerType=znapay offerId=1102");
    }

    /** The camera sees the code once the scanner decodes. */
    private static void scan(HomeActivity home, String text) {
        // The helper retries until the decoding view exists. IllegalStateException counts as "not
        // yet" and keeps waiting. WriterException becomes an AssertionError, so the test fails
        // instead of retrying forever.
        AppDriver.waitUntil(() -> {
            try {
                Device.scan(Arrays.asList(home.getWindow().getDecorView()), text, "QR_CODE");
                return true;
            } catch (IllegalStateException notYet) {
                return false;
            } catch (WriterException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Waits for the refusal dialog with this message and returns its view. */
    private static View refusal(String message) {
        // The dialog may open only after the network answer, so this waits for it to show before
        // reading its message.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_are_you_sure));
        return dialog.getWindow().getDecorView();
    }
}
