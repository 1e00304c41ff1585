/*
 * Tests the path of a bill's pictures from the cashback tab's camera button to the server and the
 * thank-you screen. Each activity the app starts is taken with AppDriver.nextStarted or follow and
 * built by hand. An activity result is passed back with the shadow's receiveResult, since
 * separately built activities do not hand results to each other. One test also covers an
 * incomplete profile, where the camera button asks for the profile before the add-bill dialog.
 * Server effects are read straight from the user's State: receipts, pictures and the emptied
 * cashback list.
 */
package com.quatenex.znap.ui.cashbacklist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.Screen;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.cashback.CashBackFragmentTest;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.preview.PreviewActivity;
import com.quatenex.znap.ui.upload.UploadActivity;
import com.quatenex.znap.ui.uploadthankyou.UploadThankYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bill's pictures from the cashback tab's camera button to the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class BillUploadTest {

    @Test
    public void billPickedFromTheGalleryIsUploadedThenThankedWithAReferralShare() throws Exception {
        State.User user = CashBackFragmentTest.withList(AppDriver.newUser("558130011"), 11, 14);
        PreviewActivity preview = previewOfAPickedBill(user);
        preview.findViewById(R.id.btnUpload).performClick();

        UploadThankYouActivity thanks = AppDriver.follow(UploadThankYouActivity.class);
        // The preview finishes once the thank-you screen starts.
        assertTrue(preview.isFinishing());
        State.Receipt receipt = user.receipts.get(0);
        // One receipt item per listed offer: offers 11 and 14 give 2 items.
        assertEquals(2, receipt.items.size());
        assertEquals("image/jpeg", receipt.pictures.get(0).contentType);
        // A JPEG stream starts with the bytes FF D8, so 0xD8 at index 1 shows the stored picture
        // is JPEG data.
        assertEquals(0xD8, receipt.pictures.get(0).bytes[1] & 0xFF); // a JPEG, compressed by the app
        // A successful claim empties the user's cashback list on the server.
        assertTrue(user.cashbackList.isEmpty());

        // The WhatsApp share needs the referral code in the preferences, so the test waits until
        // it matches the server's.
        AppDriver.waitUntil(() -> user.referralCode.equals(AppController.getInstance().getAppPreference().getReferralCode()));
        thanks.findViewById(R.id.img_whatsapp).performClick();
        Intent share = AppDriver.nextStarted();
        assertEquals("com.whatsapp", share.getPackage());
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        // "%3D" is the URL-encoded "=", so the text holds "ref=" plus the code in encoded form.
        assertTrue(shared, shared.contains("ref%3D" + user.referralCode)); // the short link wraps the code
    }

    @Test
    public void uploadRefusedByTheServerStaysOnThePreview() throws Exception {
        State.User user = CashBackFragmentTest.withList(AppDriver.newUser("558130012"), 12);
        PreviewActivity preview = previewOfAPickedBill(user);
        synchronized (TestServer.get().state()) {
            // Emptied after the preview is reached, so the upload is refused only at the server.
            user.cashbackList.clear(); // claimed meanwhile, e.g. from another phone
        }
        preview.findViewById(R.id.btnUpload).performClick();

        AppDriver.waitUntil(() -> "Add offers to your cashback list before uploading a bill".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.isFinishing());
        // The preview stays open and no receipt is stored.
        assertTrue(user.receipts.isEmpty());
    }

    @Test
    public void newUserCompletesTheProfileAtTheCameraButtonThenGetsTheAddBillDialog() {
        // With profileComplete false the user has no dob, gender or nationality, and the
        // preference marks the profile incomplete.
        State.User user = CashBackFragmentTest.withList(Screen.newUser("558130013", false), 11);
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        CashBackFragmentTest.openCashbackTab(home);
        // With the profile incomplete, the camera button opens the profile dialog instead of the
        // add-bill dialog.
        home.findViewById(R.id.imgCamera).performClick();
        Screen.completeProfile(ShadowDialog.getLatestDialog());

        // A latest dialog holding tv_yes_sure is the add-bill dialog, which appears only after the
        // profile is saved.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_sure) != null);
        // updateDate's month is 0-based, so (1990, 4, 12) is stored as "12/05/1990"; the sixth
        // spinner entry is stored as "Indian".
        assertEquals("Female 12/05/1990 Indian", user.gender + " " + user.dob + " " + user.nationality);
    }

    /** Home, cashback tab, camera button, "Yes", the sample receipt's "Got it", a gallery pick, "Next". */
    private static PreviewActivity previewOfAPickedBill(State.User user) throws Exception {
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        AppController.getInstance().getAppPreference().putProfileComplete(true); // as the OTP screen stores it
        CashBackFragmentTest.openCashbackTab(home);
        home.findViewById(R.id.imgCamera).performClick();
        // "Yes" starts CashBackListActivity, the sample receipt screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_sure).performClick();
        return previewOfAPickedBill(AppDriver.follow(CashBackListActivity.class));
    }

    /** The sample receipt's "Got it", a gallery pick, "Next". */
    public static PreviewActivity previewOfAPickedBill(CashBackListActivity sample) throws Exception {
        // Granted before "Got it", so all three permissions are already held when
        // TedPermissionActivity checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sample.findViewById(R.id.tv_ok_got).performClick();
        AppDriver.follow(TedPermissionActivity.class); // all granted: it closes at once
        // The next start is the capture screen; open builds it without checking its class.
        Intent capture = AppDriver.nextStarted();
        UploadActivity upload = AppDriver.open(capture);
        upload.findViewById(R.id.btnGallery).performClick();
        Intent pick = AppDriver.nextStarted();
        File jpeg = new File(upload.getFilesDir(), "bill.jpg");
        // A 60 × 200 RGB image written as JPEG into the upload activity's files dir stands in for
        // the gallery pick, returned as a file: Uri.
        ImageIO.write(new BufferedImage(60, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Delivers the pick as an OK result to the upload activity's onActivityResult.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        upload.findViewById(R.id.btnNext).performClick();

        assertTrue(upload.isFinishing());
        // Hands the upload activity's result code and intent to the sample screen, which then
        // starts the preview.
        shadowOf(sample).receiveResult(capture, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        return AppDriver.follow(PreviewActivity.class);
    }
}
