/*
 * Robolectric tests that open home as a given user and enter an offer list, from a brand card or
 * from the ad banner. They drive its rows, the offer details page and the popups for quiz, scan
 * and video offers. Each test signs in with a mobile number no other test here uses, then reads or
 * edits that user in the server-side State. The assertions compare what the app shows with what
 * the app changed in State. Server answers arrive asynchronously, so each check waits through
 * AppDriver.waitUntil, and a row or page is read only after the wait.
 */
package com.quatenex.znap.ui.search;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.cashbacklist.BillUploadTest;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.uploadthankyou.UploadThankYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import host.Device;
import localbackend.State;

import static com.quatenex.znap.Screen.completeProfile;
import static com.quatenex.znap.Screen.fragment;
import static com.quatenex.znap.Screen.home;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.row;
import static com.quatenex.znap.Screen.rows;
import static com.quatenex.znap.Screen.tap;
import static com.quatenex.znap.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offer lists and an offer's details. */
@RunWith(RobolectricTestRunner.class)
public class OfferListTest {

    /**
     * The server-side State shared with the app; tests set preconditions in it and read back what
     * the app sent, and one test locks it before editing tokens.
     */
    private final State state = TestServer.get().state();

    @Test
    public void brandsOffersLoadPageByPageAndGoInAndOutOfTheCashbackList() {
        // Opening home with this number gives the test its own user, so cashback lists changed by
        // other tests here never reach it.
        HomeActivity home = home("508000201", false);
        State.User user = state.userByMobile("508000201");
        tap(row(home.findViewById(R.id.nestedScroll), R.id.recycle_brands, 0), R.id.cardView1); // trending Almarai
        View list = page(home, "searchcat");
        // With pages of 6, a count of 8 means the first page (6 rows) and the second (2 rows) have
        // both arrived.
        AppDriver.waitUntil(() -> rows(list, R.id.rv_offer_list) == 8); // its 8 offers, in pages of 6
        View yoghurt = row(list, R.id.rv_offer_list, 2);
        assertEquals("Greek Yoghurt", text(yoghurt, R.id.tv_product_sub));

        tap(yoghurt, R.id.textView8); // "Add to Cashback List"
        AppDriver.waitUntil(() -> text(yoghurt, R.id.textView8).equals("Offer Added"));
        // 16 is the Greek Yoghurt offer, so the server's list now holds exactly the tapped row's
        // offer, and the badge counts it as 1.
        assertEquals(16, user.cashbackList.get(0).offerId);
        assertEquals("1", text(home, R.id.cash_badge));

        tap(yoghurt, R.id.textView8); // asks first, then removes it
        // An added offer's button opens a confirm dialog instead of removing at once; tvRetry is
        // its confirming button, and removal only happens after this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRetry).performClick();
        AppDriver.waitUntil(() -> text(yoghurt, R.id.textView8).equals("Add to Cashback List"));
        assertTrue(user.cashbackList.isEmpty());

        tap(list, R.id.imgBack);
        // Fails unless the back button has returned to home's "home" page.
        page(home, "home");
    }

    @Test
    public void aQuizTakenFromTheListsSecondPageMarksItsOwnRow() throws Exception {
        HomeActivity home = home("508000206", true);
        tap(row(home.findViewById(R.id.nestedScroll), R.id.recycle_brands, 0), R.id.cardView1);
        View list = page(home, "searchcat");
        AppDriver.waitUntil(() -> rows(list, R.id.rv_offer_list) == 8);
        // Row 7 is the last of the second page, so the quiz result must mark a row that came with
        // page 2, not one of the first 6.
        tap(row(list, R.id.rv_offer_list, 7), R.id.textView8); // Cooking Cream: "Take Quiz & Win"
        View popup = page(home, "popups");
        // The Sure button's alpha reaching 1 is the sign that the quiz offer has loaded into the
        // popup.
        AppDriver.waitUntil(() -> popup.findViewById(R.id.tv_offer_quiz1).getAlpha() == 1f); // the offer has come
        tap(popup, R.id.tv_offer_quiz1); // "Sure"
        tap(page(home, "quizstart"), R.id.txtStart);
        // Idling the main looper for 5 seconds runs the callbacks the countdown posts, after which
        // the quiz page is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the countdown before the quiz
        View quiz = page(home, "quiz");
        // Hands the quiz view the answer q1=0 through Device, the way a user's answer is sent.
        Device.submit(Collections.singletonList(quiz), "q1=0");
        AppDriver.waitUntil(() -> quiz.findViewById(R.id.btnDone).isShown());
        tap(quiz, R.id.btnDone);
        // The row in the list behind the popup is checked, so the result must flow back to the
        // list's adapter.
        AppDriver.waitUntil(() -> text(row(list, R.id.rv_offer_list, 7), R.id.textView8).equals("Quiz Taken"));
    }

    @Test
    public void aPulledListLoadsItsSecondPageAgain() {
        HomeActivity home = home("508000207", false);
        tap(row(home.findViewById(R.id.nestedScroll), R.id.recycle_brands, 0), R.id.cardView1);
        View list = page(home, "searchcat");
        AppDriver.waitUntil(() -> rows(list, R.id.rv_offer_list) == 8);
        // The support library keeps the pull listener in the private field mListener; calling it
        // directly does what a pull gesture does, with no touch events.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(list.findViewById(R.id.swipe_view), "mListener");
        pull.onRefresh();
        // Nothing on screen marks the end of the reload, so the test waits 1.5 s of wall time; 8
        // rows then means page 1 (6) was replaced and page 2 (2) reloaded, where appending without
        // clearing would give 16 and losing page 2 would give 6.
        long end = System.currentTimeMillis() + 1500; // page 1 comes again, then page 2
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(8, rows(list, R.id.rv_offer_list));
    }

    @Test
    public void offersRefusedWithAnHttpErrorLeaveAnEmptyListWithoutItsSpinner() {
        HomeActivity home = home("508000208", false);
        // Locking State keeps this removal from interleaving with other code that locks the same
        // object while it reads tokens.
        synchronized (state) {
            // Removing the user's token makes the server refuse the offers call with an HTTP
            // error.
            state.tokens.remove(AppController.getInstance().getAppPreference().getUserId()); // signed out elsewhere
        }
        tap(row(home.findViewById(R.id.nestedScroll), R.id.recycle_brands, 0), R.id.cardView1);
        View list = page(home, "searchcat");
        // The shared progress bar must be hidden even though the call failed, and the list must
        // stay empty.
        AppDriver.waitUntil(() -> HomeActivity.mainPrgbar.getVisibility() == View.GONE);
        assertEquals(0, rows(list, R.id.rv_offer_list));
    }

    @Test
    public void outOfStockOfferIsNotAddedAndTheServerSaysWhy() {
        HomeActivity home = home("508000202", false);
        tap(row(home.findViewById(R.id.nestedScroll), R.id.recycle_brands, 0), R.id.cardView1);
        View cheese = row(page(home, "searchcat"), R.id.rv_offer_list, 3);
        assertEquals("Cheddar Cheese", text(cheese, R.id.tv_product_sub));
        assertEquals("No Stock", text(cheese, R.id.textView7));
        tap(cheese, R.id.textView8);
        // The toast text comes from the server's refusal, and the checks after it show that
        // neither the server list nor the button changed.
        AppDriver.waitUntil(() -> "This offer is out of stock".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state.userByMobile("508000202").cashbackList.isEmpty());
        assertEquals("Add to Cashback List", text(cheese, R.id.textView8));
    }

    @Test
    public void luckyDrawScanAsksForTheProfileFirstThenOpensTheOffersPopup() {
        HomeActivity home = home("508000203", false);
        tap(home, R.id.imgAdBanner);
        View list = page(home, "searchcat");
        View water = row(list, R.id.rv_offer_list, 0);
        assertEquals("Lucky Draw", text(list, R.id.txtHead));
        // The row's label must match offer 13's label in State, so the banner list shows server
        // data.
        assertEquals(state.offer(13).label, text(water, R.id.tv_cask));

        tap(water, R.id.textView8); // "Scan Code & Win": the profile is not complete yet
        Dialog profile = ShadowDialog.getLatestDialog();
        // Saving an empty profile only toasts the error and leaves the dialog open;
        // completeProfile then fills and saves it.
        tap(profile.getWindow().getDecorView(), R.id.bt_save);
        assertEquals("Plese enter required Fields", ShadowToast.getTextOfLatestToast());
        completeProfile(profile);

        // Once the profile is saved, the scan offer's popup opens with arguments naming offer 13
        // and type scan.
        Bundle popup = fragment(home, "popups").getArguments();
        assertEquals("13", popup.getString("offerId"));
        assertEquals("scan", popup.getString("offerType"));
        State.User user = state.userByMobile("508000203");
        assertEquals("12/05/1990 Female Indian", user.dob + " " + user.gender + " " + user.nationality);
        assertFalse(profile.isShowing());
    }

    @Test
    public void offerDetailsAddToTheCashbackListAndSendABillOfferToReview() throws Exception {
        HomeActivity home = home("508000204", true);
        tap(row(home.findViewById(R.id.nestedScroll), R.id.recycle_brands, 0), R.id.cardView1);
        View list = page(home, "searchcat");
        tap(row(list, R.id.rv_offer_list, 2), R.id.tv_product_sub); // Greek Yoghurt
        View details = page(home, "offers");
        // The button text is only set once the offer details have loaded, so this waits on it
        // before reading other fields.
        AppDriver.waitUntil(() -> text(details, R.id.tv_offer_cash).equals("Claim Offer & Earn AED 1.00"));
        assertEquals("Carrefour Mall,Lulu Hypermarket", text(details, R.id.textView21));
        tap(details, R.id.tv_offer_cash);
        AppDriver.waitUntil(() -> text(details, R.id.tv_offer_cash).equals("Offer Added"));
        State.User user = state.userByMobile("508000204");
        assertEquals(16, user.cashbackList.get(0).offerId);

        tap(details, R.id.imgBack);
        // Back from the details returns to the list, where row 5 is a bill offer whose button
        // opens the details page instead of adding.
        tap(row(page(home, "searchcat"), R.id.rv_offer_list, 5), R.id.textView8); // Croissants: "View Offer"
        View bill = page(home, "offers");
        AppDriver.waitUntil(() -> text(bill, R.id.tv_offer_brand).equals("Croissants - 6 pcs"));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.howLayout).getVisibility());
        tap(bill, R.id.tv_offer_cash);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes); // "Confirm" the review
        // Confirming the review starts CashBackListActivity carrying offer id 19, the Croissants
        // offer.
        CashBackListActivity sample = AppDriver.follow(CashBackListActivity.class);
        assertEquals("19", sample.getIntent().getStringExtra("offerId"));
        BillUploadTest.previewOfAPickedBill(sample).findViewById(R.id.btnUpload).performClick();
        AppDriver.follow(UploadThankYouActivity.class);
        // The uploaded receipt's first item names offer 19, so the bill went in for this offer
        // alone.
        assertEquals(19, user.receipts.get(0).items.get(0).offerId); // a bill for this offer alone
    }

    @Test
    public void videoOfferPlaysItsVideoUntilWatchedThenShowsTheLuckyDrawEntry() {
        HomeActivity home = home("508000205", true);
        tap(home, R.id.imgAdBanner);
        tap(row(page(home, "searchcat"), R.id.rv_offer_list, 1), R.id.tv_product_sub); // Butter
        View details = page(home, "offers");
        AppDriver.waitUntil(() -> text(details, R.id.tv_offer_cash).equals("View Video & Win AED 500"));
        tap(details, R.id.tv_offer_cash);
        Bundle popup = fragment(home, "popups").getArguments();
        // The expected URL is the server's base URL with its /api/v4/ path swapped for
        // /videos/20.mp4.
        assertEquals(TestServer.get().baseUrl().replace("/api/v4/", "/videos/20.mp4"), popup.getString("videoUrl"));

        // Marking offer 20 claimed in State makes the next tap go to the lucky draw instead of the
        // video.
        state.userByMobile("508000205").claimed.add(20); // watched: the server gives no video again
        tap(details, R.id.tv_offer_cash);
        AppDriver.waitUntil(() -> text(details, R.id.tv_offer_cash).equals("Added to Lucky Draw"));
    }
}
