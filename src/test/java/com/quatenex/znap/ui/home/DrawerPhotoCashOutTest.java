/*
 * Drives a signed-in home screen through AppDriver against the local backend State. One test
 * checks that a photo picked from the gallery reaches the user's record as a JPEG and then shows
 * in the drawer. Two tests check that the drawer's cash-out dialog either withdraws an amount or
 * refuses one. Each test creates its own user under a distinct mobile number. The cash-out tests
 * reach the dialog through openCashOut, which waits for a new user's referral intro before
 * tapping.
 */
package com.quatenex.znap.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.thankyou.ThankYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's profile photo upload and cash-out, for new users of this test. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPhotoCashOutTest {

    @Test
    public void photoPickedFromGalleryIsUploadedAndShownInTheDrawer() throws Exception {
        State.User user = AppDriver.newUser("557300001");
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        // Granted before the photo is tapped, so the gallery pick below is not held back by a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView photo = home.findViewById(R.id.img_profile);
        photo.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // "Gallery"

        // The gallery choice leaves a pending start-for-result, and no picker app runs. The test
        // reads that request here and answers it itself below.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a real 40x30 JPEG into the app's files dir, so the app has decodable image bytes
        // to compress and upload.
        File jpeg = new File(home.getFilesDir(), "me.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Delivers RESULT_OK with the file's Uri as data, answering the same request intent as a
        // gallery would.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));

        // The upload finishes off the test thread, so this polls until the backend user holds a
        // picture.
        AppDriver.waitUntil(() -> user.picture != null);
        assertEquals("image/jpeg", user.picture.contentType);
        // Bytes are signed in Java, and the mask maps them to 0..255. For example, byte -1 becomes
        // 255, which is 0xFF.
        assertEquals(0xFF, user.picture.bytes[0] & 0xFF); // a JPEG (FF D8), compressed by the app
        assertEquals(0xD8, user.picture.bytes[1] & 0xFF);
        // The 24 px placeholder gives way to the picture fetched from the server, cropped to the 72 dp view.
        AppDriver.waitUntil(() -> photo.getDrawable().getIntrinsicWidth() == 72);
    }

    @Test
    public void cashOutWithdrawsTheAmountAndThanks() {
        State.User user = AppDriver.newUser("557300002");
        // Start from 40.5 available. Withdrawing 25 below must leave 40.5 - 25 = 15.5, compared
        // within 0.001 to absorb double rounding.
        user.availableCashback = 40.5;
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        Dialog dialog = openCashOut(home);
        ((EditText) dialog.findViewById(R.id.img_added)).setText("25");
        ((RadioButton) dialog.findViewById(R.id.bank)).setChecked(true);
        dialog.findViewById(R.id.tv_cancel).performClick(); // "Withdraw"

        // Reaching ThankYouActivity shows the withdraw request went through before the backend
        // balance is read.
        AppDriver.follow(ThankYouActivity.class);
        assertEquals(15.5, user.availableCashback, 0.001);
        assertEquals("bank", user.withdrawals.get(0).paymentMethod);
    }

    @Test
    public void cashOutAboveTheAvailableCashbackIsRefused() {
        State.User user = AppDriver.newUser("557300003");
        user.availableCashback = 40.5;
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        Dialog dialog = openCashOut(home);
        ((EditText) dialog.findViewById(R.id.img_added)).setText("42");
        ((RadioButton) dialog.findViewById(R.id.paypal)).setChecked(true);
        dialog.findViewById(R.id.tv_cancel).performClick();

        // 42 is more than the 40.5 available, so the app refuses. The toast is compared verbatim
        // with the app's own text.
        assertEquals("Amount should not be within User Avaliable Amount", ShadowToast.getTextOfLatestToast());
        // The dialog stays open and the backend balance is unchanged, so no withdrawal was
        // recorded.
        assertTrue(dialog.isShowing());
        assertEquals(40.5, user.availableCashback, 0.001);
    }

    /** Waits for the home screen to load (a new user's referral intro shows), then taps the drawer's cash-out. */
    private static Dialog openCashOut(HomeActivity home) {
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("referpop") != null);
        home.findViewById(R.id.tv_cash_out).performClick();
        // The latest dialog is the one the cash-out tap has just opened.
        return ShadowDialog.getLatestDialog();
    }
}
