/*
 * Drives the loyalty card pages opened from home's "Loyalty Cards" tile. The tests cover choosing
 * among popular and all cards, adding a card by a scan that Device feeds in or by hand, and a
 * card's page with its barcode, brochure, deletion and a photo taken, cropped and uploaded. They
 * also leave pages while a request is still unanswered. openLoyalty and openCards walk to the
 * pages, addCard writes a card straight into the server state, and cards reads a user's cards
 * back. tap and texts search the window's shown views, so with fragments stacked the top-most copy
 * of an id is used. Each test uses its own new user.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.brochure.BrochWebFragment;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import host.Device;
import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loyalty cards, from home's "Loyalty Cards" tile, for new users of this test. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardsTest {

    @Before
    public void permissionsGranted() {
        // Granted before each test, so every TedPermission screen finds everything allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void addButtonShowsPopularAndAllCards() {
        HomeActivity home = openCards(AppDriver.newUser("557400002"));
        // The popular grid holds these two names in this order.
        assertEquals(Arrays.asList("Carrefour Club", "Lulu Rewards"), texts(home.findViewById(R.id.popularCards), R.id.txtName));
        assertEquals(Arrays.asList("Carrefour Club", "Lulu Rewards", "Spinneys Card", "Other Card"),
                texts(home.findViewById(R.id.allCards), R.id.txtName));
    }

    @Test
    public void scannedCardIsAddedAndOpened() throws Exception {
        State.User user = AppDriver.newUser("557400003");
        HomeActivity home = openCards(user);
        tapCard(home, R.id.popularCards, 1); // Lulu Rewards
        // The scan page opens a TedPermission screen, which is followed before scanning.
        AppDriver.follow(TedPermissionActivity.class);
        // Feeds the barcode text and its format to the scan views under home's window.
        Device.scan(Collections.singletonList(home.getWindow().getDecorView()), "6291041500213", "EAN_13");

        // The card's page shows the barcode once the server has saved the card.
        AppDriver.waitUntil(() -> texts(home, R.id.txtBarcode).contains("6291041500213"));
        State.UserCard card = cards(user).get(0);
        // Position 1 in the popular grid is Lulu Rewards, whose card id is 2.
        assertEquals(2, card.cardId);
        assertEquals("Lulu Rewards", card.name);
        assertEquals("EAN_13", card.barcodeFormat);
        assertEquals("scan", card.cardType);
    }

    @Test
    public void scanPageRecreatedByAndroidStillAddsTheCard() throws Exception {
        State.User user = AppDriver.newUser("557400008");
        HomeActivity home = openCards(user);
        tapCard(home, R.id.popularCards, 1); // Lulu Rewards
        AppDriver.follow(TedPermissionActivity.class);
        // Recreates home as Android does after destroying it. The restored scan page asks for
        // permissions again.
        HomeActivity again = AppDriver.recreated(home);
        AppDriver.follow(TedPermissionActivity.class);
        Device.scan(Collections.singletonList(again.getWindow().getDecorView()), "6291041500213", "EAN_13");
        // The scan still reaches the server and shows on the rebuilt activity.
        AppDriver.waitUntil(() -> texts(again, R.id.txtBarcode).contains("6291041500213"));
    }

    @Test
    public void scanPageLeftBeforeTheCardIsSavedStaysClosed() throws Exception {
        State.User user = AppDriver.newUser("557400009");
        HomeActivity home = openCards(user);
        tapCard(home, R.id.popularCards, 1); // Lulu Rewards
        AppDriver.follow(TedPermissionActivity.class);
        Device.scan(Collections.singletonList(home.getWindow().getDecorView()), "6291041500213", "EAN_13");
        shadowOf(Looper.getMainLooper()).idle(); // the scan is read and sent
        tap(home, R.id.imgBack); // before the answer
        // Waits until the server has stored the card, which means the request was sent before back
        // was pressed.
        AppDriver.waitUntil(() -> !cards(user).isEmpty());
        // Waits 500 ms of wall-clock time so the late answer is handled. After that, no card page
        // may have been added.
        long end = System.currentTimeMillis() + 500; // the answer is handled
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("carddetail") == null);
    }

    @Test
    public void cardEnteredByHandNeedsABarcodeAndIsAddedOnce() {
        State.User user = AppDriver.newUser("557400004");
        HomeActivity home = openCards(user);
        Dialog dialog = manualEntry(home);
        // Both fields are empty, so the dialog refuses and stays open.
        dialog.findViewById(R.id.btnDone).performClick();
        assertEquals("Give the Inputs", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.edtCardname)).setText("Gym pass");
        ((TextView) dialog.findViewById(R.id.edtBarcode)).setText("GYM-0042");
        dialog.findViewById(R.id.btnDone).performClick();
        AppDriver.waitUntil(() -> texts(home, R.id.txtBarcode).contains("GYM-0042"));
        assertEquals("Gym pass", cards(user).get(0).name);
        assertEquals("manual", cards(user).get(0).cardType);

        tap(home, R.id.imgBack); // the card's page -> the user's cards
        AppDriver.waitUntil(() -> texts(home, R.id.txtCard).equals(Collections.singletonList("Gym pass")));
        // lin_id1 is the add button, which lists the cards to choose from.
        tap(home, R.id.lin_id1);
        // Six names means 2 popular plus 4 in all cards.
        AppDriver.waitUntil(() -> texts(home, R.id.txtName).size() == 6);
        dialog = manualEntry(home);
        ((TextView) dialog.findViewById(R.id.edtBarcode)).setText("GYM-0042");
        dialog.findViewById(R.id.btnDone).performClick();
        // The duplicate is refused by toast, the cards list stays visible, and the user still has
        // a single card.
        AppDriver.waitUntil(() -> "This card is already in your wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("cards").isVisible());
        assertEquals(1, cards(user).size());
    }

    @Test
    public void loyaltyTileListsTheUsersCardWhosePageShowsBarcodeAndBrochuresAndDeletes() {
        State.User user = AppDriver.newUser("557400005");
        // Card id 1 is Carrefour Club, the name expected on the tile below.
        State.UserCard card = addCard(user, 1, "4006381333931");
        HomeActivity home = openLoyalty(user);
        AppDriver.waitUntil(() -> texts(home, R.id.txtCard).equals(Collections.singletonList("Carrefour Club")));
        tap(home, R.id.txtCard);
        AppDriver.waitUntil(() -> texts(home, R.id.tv_product_name).contains("Weekend Deals"));
        assertEquals(Collections.singletonList("4006381333931"), texts(home, R.id.txtBarcode));
        // Opening the card's page has the server stamp its last access time.
        assertTrue(card.lastAccess > 0);

        tap(home, R.id.cardView);
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("brochpage") instanceof BrochWebFragment);
        Fragment brochure = home.getSupportFragmentManager().findFragmentByTag("brochpage");
        assertEquals(Collections.singletonList("Weekend Deals"), texts(brochure.getView(), R.id.txtHead));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // Back: as the page's back arrow
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back removes the brochure page, and the card's page must be visible again.
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("brochpage") == null);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("carddetail").isVisible());

        tap(home, R.id.imgDel);
        // Confirms the delete; the user's cards then become empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil(() -> home.findViewById(R.id.txtMiddle).isShown()); // "No loyalty cards yet"
        assertTrue(cards(user).isEmpty());
    }

    @Test
    public void cardsPageLeftBeforeTheDeleteIsAnsweredStaysClosed() {
        State.User user = AppDriver.newUser("557400007");
        addCard(user, 1, "4006381333931");
        HomeActivity home = openLoyalty(user);
        AppDriver.waitUntil(() -> texts(home, R.id.txtCard).equals(Collections.singletonList("Carrefour Club")));
        tap(home, R.id.txtCard);
        AppDriver.waitUntil(() -> texts(home, R.id.txtBarcode).contains("4006381333931"));
        tap(home, R.id.imgDel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // before the answer
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Waits until the server has deleted the card, so back was pressed before the answer came.
        AppDriver.waitUntil(() -> cards(user).isEmpty());
        long end = System.currentTimeMillis() + 500; // the answer is handled
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end);
        // The late answer must not bring the card's page back.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("carddetail") == null);
    }

    @Test
    public void cardPhotoIsTakenCroppedUploadedAndZoomed() throws Exception {
        State.User user = AppDriver.newUser("557400006");
        State.UserCard card = addCard(user, 2, "5012345678900");
        HomeActivity home = openLoyalty(user);
        AppDriver.waitUntil(() -> !texts(home, R.id.txtCard).isEmpty());
        tap(home, R.id.txtCard);
        AppDriver.waitUntil(() -> texts(home, R.id.txtBarcode).contains("5012345678900"));
        tap(home, R.id.imgFront);

        // Builds the camera screen from the intent the front-photo tap started; setup takes it to
        // resumed.
        ActivityController<CameraSurfaceActivity> camera =
                Robolectric.buildActivity(CameraSurfaceActivity.class, AppDriver.nextStarted()).setup();
        // Follows every permission screen the camera screen started, one at a time.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            AppDriver.follow(TedPermissionActivity.class); // it closes at once: all is granted
        }
        camera.pause().resume(); // as Android resumes the camera screen when TedPermission's screen closes
        // The capture below needs a running preview, so this waits for it.
        AppDriver.waitUntil(Device::cameraPreviewing);
        camera.get().findViewById(R.id.imgClick).performClick();
        File picture = new File(camera.get().getFilesDir(), "card.png");
        // Writes a 320x200 PNG and hands its path to Device.capture as the taken picture.
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        Device.capture(picture.getPath());

        Intent crop = AppDriver.nextStarted();
        // Opens UCropActivity on the crop intent and passes its result code and data back to the
        // camera screen, as Android would on finishing it.
        UCropActivity cropper = AppDriver.open(crop);
        shadowOf(camera.get()).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppDriver.waitUntil(() -> card.front != null);
        // Only the front photo was uploaded, so backUrl stays an empty string.
        assertEquals("", card.backUrl);
        HomeActivity again = AppDriver.follow(HomeActivity.class); // back on the card, with its front photo
        // A FIT_XY scale type on imgFront marks the front photo as loaded.
        AppDriver.waitUntil(() -> again.findViewById(R.id.imgFront) != null
                && ((ImageView) again.findViewById(R.id.imgFront)).getScaleType() == ImageView.ScaleType.FIT_XY);

        tap(again, R.id.imgFront);
        AppDriver.waitUntil(() -> again.findViewById(R.id.imgZoom) != null);
        // The zoom view requests landscape, and back restores portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.getRequestedOrientation());
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.waitUntil(() -> again.findViewById(R.id.imgZoom) == null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, again.getRequestedOrientation());
    }

    /**
     * Works under the state lock. The new id is one more than the largest existing id, or 0 when
     * there is none; for example, ids 0 and 3 give 4.
     */
    private static State.UserCard addCard(State.User user, int cardId, String barcode) {
        State state = TestServer.get().state();
        synchronized (state) {
            State.UserCard card = new State.UserCard();
            for (State.UserCard other : state.userCards) card.id = Math.max(card.id, other.id + 1);
            card.userId = user.id;
            card.cardId = cardId;
            // The name is copied from the catalogue card with this id.
            card.name = state.card(cardId).name;
            card.barcode = barcode;
            card.barcodeFormat = "EAN_13";
            card.cardType = "scan";
            state.userCards.add(card);
            return card;
        }
    }

    /**
     * Filters the server's cards by user id, keeping list order.
     */
    private static List<State.UserCard> cards(State.User user) {
        List<State.UserCard> mine = new ArrayList<>();
        for (State.UserCard c : TestServer.get().state().userCards) if (c.userId == user.id) mine.add(c);
        return mine;
    }

    /** Signs in (the referral intro already seen) and taps home's "Loyalty Cards". */
    private static HomeActivity openLoyalty(State.User user) {
        // Marked seen beforehand, so the referral intro is not in the way of the tile.
        user.referralPopupSeen = true;
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        // The tile's text fills after loading, so this waits before tapping it.
        AppDriver.waitUntil(() -> !texts(home, R.id.view1_3).isEmpty());
        tap(home, R.id.view1_3);
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("loyalty") != null);
        return home;
    }

    /** The user's cards, then the add button: the cards to choose from. */
    private static HomeActivity openCards(State.User user) {
        HomeActivity home = openLoyalty(user);
        AppDriver.waitUntil(() -> home.findViewById(R.id.txtMiddle).isShown()); // a new user has none
        tap(home, R.id.lin_id1);
        // Six names means 2 popular plus 4 in all cards.
        AppDriver.waitUntil(() -> texts(home, R.id.txtName).size() == 6);
        return home;
    }

    /** Taps "Other Card" and the scan page's manual button: the barcode dialog. */
    private static Dialog manualEntry(HomeActivity home) {
        // Position 3 of the all-cards grid is "Other Card".
        tapCard(home, R.id.allCards, 3);
        AppDriver.follow(TedPermissionActivity.class);
        AppDriver.waitUntil(() -> !texts(home, R.id.btnManual).isEmpty());
        tap(home, R.id.btnManual);
        return ShadowDialog.getLatestDialog();
    }

    private static void tapCard(HomeActivity home, int grid, int position) {
        ((RecyclerView) home.findViewById(grid)).getChildAt(position).findViewById(R.id.cardLayout).performClick();
    }

    /** Clicks the top-most shown view with this id (fragments are added over each other). */
    private static void tap(HomeActivity home, int id) {
        // shown walks depth-first in child order, so the last match is the one drawn last, the
        // top-most.
        List<View> found = shown(home.getWindow().getDecorView(), id, new ArrayList<>());
        found.get(found.size() - 1).performClick();
    }

    /** The texts of the shown views with this id under the root (an activity's window or a view). */
    private static List<String> texts(Object root, int id) {
        List<String> found = new ArrayList<>();
        // The root is either a HomeActivity, searched from its window's decor view, or a View. A
        // shown match that is not a TextView gives "".
        for (View v : shown(root instanceof HomeActivity ? ((HomeActivity) root).getWindow().getDecorView() : (View) root, id, new ArrayList<>())) {
            found.add(v instanceof TextView ? ((TextView) v).getText().toString() : "");
        }
        return found;
    }

    private static List<View> shown(View v, int id, List<View> found) {
        // Visits the view before its children in pre-order. isShown also requires every ancestor
        // to be visible.
        if (v.getId() == id && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, found);
        }
        return found;
    }
}
