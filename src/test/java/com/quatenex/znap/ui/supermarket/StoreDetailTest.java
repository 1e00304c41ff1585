/*
 * Robolectric tests that drive the home screen into a store's detail page and check what it shows
 * and what it hands to the next screen: likes, ratings and sharing, the voucher, membership,
 * subscription and bill-upload entries, the branch list, the how-it-works video and the store cash
 * tile. Each test opens home for a test-server user and reaches the page through openTrending,
 * which taps a trending card and waits until the page names the expected store. Assertions read
 * the server's State objects (likes, ratings, vouchers, payments) alongside the views.
 * AppDriver.waitUntil polls until an asynchronous load or a dialog close has happened, so every
 * check runs after the screen has settled.
 */
package com.quatenex.znap.ui.supermarket;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.VideoView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import host.Device;
import localbackend.State;

import static com.quatenex.znap.Screen.*;
import static com.quatenex.znap.ui.supermarket.StoreScreens.state;
import static com.quatenex.znap.ui.supermarket.StoreScreens.row;
import static com.quatenex.znap.ui.supermarket.StoreScreens.allow;
import static com.quatenex.znap.ui.supermarket.StoreScreens.assertArgs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's page, opened from the home screen's trending stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    @Test
    public void trendingStoreShowsItsPageTakesALikeARatingAndIsShared() {
        State.User user = newUser("557320001", false);
        HomeActivity home = open(user.mobile);
        // Read before rating so that this same store object later holds the rating the server
        // adds.
        State.Store carrefour = state().store(1);
        View page = openTrending(home, 0);
        assertEquals("2 Locations", text(page, R.id.txtBranch));
        // The expected text is worked out from the server's ratings with the page's one-decimal
        // rounding, so the check holds whatever ratings the store starts with.
        assertEquals(stars(carrefour), text(page, R.id.txtRating));
        assertEquals("Quick checkout with Znapay.", text(row(page.findViewById(R.id.commentRecycle), 0), R.id.txtComments));

        tap(page, R.id.imgFav);
        // The tap sends a request, so the wait needs both the server's like list to grow and the
        // heart to still be on screen.
        AppDriver.waitUntil(() -> user.likes.size() == 1 && page.findViewById(R.id.imgFav).isShown());
        assertEquals(carrefour.id, user.likes.get(0).storeId);

        tap(page, R.id.txtRateNow);
        // The rating dialog is the latest dialog Robolectric recorded; its decor view is searched
        // for the star bar and the comment field.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) dialog.findViewById(R.id.edtComment)).setText("Friendly staff");
        tap(dialog, R.id.button);
        AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The detail fragment is shown again under the same tag, so its views are fetched anew;
        // the old page reference would point at views no longer shown.
        View again = page(home, "storedetail"); // reloaded with the rating
        // The size check passes once the new rating joins the existing ones, and stars() is
        // recomputed on each poll so it includes it.
        AppDriver.waitUntil(() -> text(again, R.id.txtRating).equals(stars(carrefour)) && carrefour.ratings.size() > 1);
        // The just-written comment heads the list, so the newest comment comes first.
        assertEquals("Friendly staff", text(row(again.findViewById(R.id.commentRecycle), 0), R.id.txtComments));
        // Once the user has rated, the "rate now" entry is hidden.
        assertFalse(again.findViewById(R.id.txtRateNow).isShown());

        tap(again, R.id.shareView);
        // Sharing starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Shop at Carrefour Mall with Znap and earn cashback: https://links.example"));
        assertTrue(Uri.parse(text.substring(text.indexOf("https://"))).getQueryParameter("link").endsWith("?ref=" + user.referralCode));
    }

    @Test
    public void ratingNeedsStarsAndOneWithoutCommentIsCountedButNotListed() {
        State.User user = newUser("557320002", false);
        HomeActivity home = open(user.mobile);
        State.Store carrefour = state().store(1);
        View first = openTrending(home, 0);
        tap(first, R.id.txtRateNow);
        // Kept as an object so isShowing is polled on this exact dialog even if another one opens
        // later.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), R.id.button); // no stars: refused, the dialog stays
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        tap(dialog.getWindow().getDecorView(), R.id.button);
        AppDriver.waitUntil(() -> !dialog.isShowing());
        // The newest rating is the last in the store's list.
        State.Rating mine = carrefour.ratings.get(carrefour.ratings.size() - 1);
        assertEquals(user.id, mine.userId);
        assertEquals(3, mine.rating);
        // A rating given without a comment is stored with an empty string, not null.
        assertEquals("", mine.comment);
        AppDriver.waitUntil(() -> { // the page is built again and reloads the store
            View now = home.getSupportFragmentManager().findFragmentByTag("storedetail").getView();
            // Comparing with first ensures a rebuilt view is found, not the old one that already
            // shows the name.
            return now != null && now != first && text(now, R.id.txtName).equals(carrefour.name);
        });
        View again = page(home, "storedetail");
        RecyclerView comments = again.findViewById(R.id.commentRecycle);
        AppDriver.waitUntil(() -> comments.getAdapter() != null);
        int listed = 0;
        // Only ratings with text are listed. For example, two commented ratings plus this
        // comment-less 3-star one give an adapter count of 2.
        for (State.Rating r : carrefour.ratings) if (!r.comment.isEmpty()) listed++;
        assertEquals(listed, comments.getAdapter().getItemCount());
    }

    @Test
    public void voucherAndRedeemEntriesHandOverTheStoreBranchAndOffer() {
        State.User user = newUser("557320006", true);
        State.Voucher voucher = new State.Voucher();
        voucher.storeId = 2;
        voucher.amount = 50;
        // The owned voucher is for store 2 at AED 50, which later shows as "AED 50.00" to redeem.
        user.vouchers.add(voucher); // bought before
        HomeActivity home = open(user.mobile);
        View page = openTrending(home, 1); // Lulu Hypermarket, branch 201
        // Tapping the first voucher card selects it; that choice fills the subheading and the
        // arguments of the redeem button.
        tap(row(page.findViewById(R.id.vouchCycle), 0), R.id.cardView);
        assertEquals("AED 100 voucher: earn 3%", text(page, R.id.txtSubVouch));
        tap(page, R.id.btnVouchRedeem);
        // assertArgs checks only the keys listed; vouch_amt is the chosen offer's price of 100,
        // not the 50 already owned.
        assertArgs(fragment(home, "payFrag"), "storeId=2 branchId=201 offerType=voucher offerId=2101 vouch_amt=100");

        home.onBackPressed();
        View again = page(home, "storedetail");
        assertEquals("You have AED 50.00 in vouchers to redeem here", text(again, R.id.txtRedeem));
        tap(again, R.id.btnRedeem);
        // Redeeming owned vouchers names no particular offer, so offerId is 0.
        assertArgs(fragment(home, "redeemFrag"), "storeId=2 branchId=201 offerType=redeem-voucher offerId=0");
    }

    @Test
    public void membershipSubscriptionAndBillUploadEntriesHandOver() {
        HomeActivity home = home("557320003", true);
        View page = openTrending(home, 2); // Spinneys, branch 301
        tap(row(page.findViewById(R.id.memberycle), 0), R.id.cardView);
        tap(page, R.id.btnMemRedeem);
        // Here storeId is not checked; the request key tells the payment page that a membership is
        // being bought.
        assertArgs(fragment(home, "payFrag"), "branchId=301 offerType=voucher offerId=3101 vouch_amt=199 request=Membership");

        home.onBackPressed();
        // Back rebuilds the page, so the reference is fetched again before each entry.
        page = page(home, "storedetail");
        tap(row(page.findViewById(R.id.subsycle), 0), R.id.cardView);
        tap(page, R.id.btnsubsRedeem);
        // Only the keys that differ from the membership hand-over are checked.
        assertArgs(fragment(home, "payFrag"), "offerId=3102 vouch_amt=49 request=Subscription");

        home.onBackPressed();
        tap(page(home, "storedetail"), R.id.btnBillRedeem);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes); // "Confirm"
        // The extra "from" marks the store page as where the bill upload started.
        assertEquals("stores", AppDriver.follow(CashBackListActivity.class).getIntent().getStringExtra("from"));
        // parmsList is a static field on the fragment, holding the origin, the store id and the
        // branch id as strings.
        assertEquals(Arrays.asList("stores", "3", "301"), StoreDetailFragment.parmsList);
    }

    @Test
    public void membershipBoughtBeforeTheProfileWasCompleteResumesAfterIt() {
        State.User user = newUser("557320008", false);
        HomeActivity home = open(user.mobile);
        View page = openTrending(home, 2); // Spinneys
        tap(row(page.findViewById(R.id.memberycle), 0), R.id.cardView);
        // A user created with false here is asked to complete the profile before paying.
        tap(page, R.id.btnMemRedeem); // asks for the profile first
        Dialog profile = ShadowDialog.getLatestDialog();
        // Completing the profile in that dialog carries on with the pending membership purchase.
        completeProfile(profile);
        assertArgs(fragment(home, "payFrag"), "offerId=3101 vouch_amt=199 request=Membership"); // not the bill upload
        assertTrue(user.profileComplete());
    }

    @Test
    public void branchesHandCallAndDirectionsToAndroidAndBackReturnsToTheStore() {
        HomeActivity home = home("557320004", false);
        tap(openTrending(home, 0), R.id.txtBranch); // "2 Locations"
        View page = page(home, "storebranch");
        RecyclerView list = page.findViewById(R.id.branchRecycle);
        assertEquals("Deira City Centre", text(row(list, 1), R.id.txtBranch));
        assertEquals("Carrefour Mall", text(page, R.id.txtHead));
        tap(row(list, 1), R.id.callView);
        // The call asks for a permission first, which allow() grants on the permission screen.
        allow();
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer; the call itself is never placed.
        assertEquals("tel:+97140000102", dial.getDataString());
        tap(row(list, 0), R.id.directionView);
        Intent map = AppDriver.nextStarted();
        // A geo URI with q=lat,lng, sent to the maps app's package so that it opens directions.
        assertEquals("geo:0,0?q=25.1181,55.2006", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        ((EditText) page.findViewById(R.id.searchView)).setText("deira");
        // The lower-case query still leaves the one matching branch, so the filter ignores case.
        AppDriver.waitUntil(() -> list.getChildCount() == 1);

        home.onBackPressed();
        page(home, "storedetail");
        // Back removes the branch fragment from the manager rather than just hiding it.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("storebranch"));
    }

    @Test
    public void howItWorksPlaysItsVideoInLandscapeUntilTheEnd() {
        HomeActivity home = home("557320005", false);
        tap(openTrending(home, 0), R.id.txtPayHow);
        View video = page(home, "howworks");
        // The how-it-works page forces landscape while its video plays.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        // The video path is the store's howTo entry under the key "znapay".
        assertEquals(state().store(1).howTo.get("znapay"), shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());
        // Ends playback in the views under the given root, which makes the page close.
        Device.videoEnd(Collections.singletonList(home.getWindow().getDecorView()));
        page(home, "storedetail");
        // Leaving the video puts the screen back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
    }

    @Test
    public void storeCashTileShowsAvailableAndTotalWithAllEarnedAndRedeemedTabs() {
        State.User user = newUser("557320007", false);
        State.Transaction paid = new State.Transaction(); // a Carrefour bill that used AED 10 store cash and earned 5
        paid.storeId = 1;
        paid.referenceId = "TX-9001";
        paid.date = State.now();
        paid.storecashAmount = 10;
        paid.storecashEarned = 5;
        user.transactions.add(paid);
        // Store cash is keyed by the store id as a string: AED 25 available at store 1.
        user.storeCash.put("1", 25.0);
        HomeActivity home = open(user.mobile);
        View page = openTrending(home, 0);
        // The tile shows the available store cash with two decimals.
        assertEquals("AED 25.00", text(page, R.id.txtEarnings));
        tap(page, R.id.consStoreCash);
        View cash = page(home, "cashdetail");
        AppDriver.waitUntil(() -> text(cash, R.id.txtHead).equals("Carrefour Mall"));
        assertEquals("AED 25.00", text(cash, R.id.availEarnings));
        // The total earned comes from the transaction's storecashEarned of 5.
        assertEquals("AED 5.00", text(cash, R.id.totEarnings));
        TabLayout tabs = cash.findViewById(R.id.tablayout);
        // Tab index 2, the third tab, holds the redeemed entries.
        assertEquals("Redeemed", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        FragmentManager pages = home.getSupportFragmentManager().findFragmentByTag("cashdetail").getChildFragmentManager();
        // The tab's page is a child fragment of the cash detail fragment, so the wait lasts until
        // the pager has created and resumed it.
        AppDriver.waitUntil(() -> pages.getFragments().stream()
                .anyMatch(f -> f instanceof com.quatenex.znap.ui.supermarket.response.storecashdetails.RedeemFragment && f.isResumed()));
        View redeemed = pages.getFragments().stream()
                .filter(f -> f instanceof com.quatenex.znap.ui.supermarket.response.storecashdetails.RedeemFragment).findFirst().get().getView();
        // The 10 of store cash spent on the bill appears as a negative amount.
        assertEquals("- AED 10.00", text(row(redeemed.findViewById(R.id.recycleAll), 0), R.id.txtAed));
        tap(cash, R.id.imgBack);
        page(home, "storedetail");
    }

    /** The store's mean stars as its page shows them. */
    private static String stars(State.Store store) {
        // Mean of the star values, e.g. ratings 4 and 5 give 9 / 2 = 4.5, shown as "4.5";
        // Locale.US keeps the dot as decimal separator.
        double sum = 0;
        for (State.Rating r : store.ratings) sum += r.rating;
        return String.format(Locale.US, "%.1f", sum / store.ratings.size());
    }

    /** Taps the trending store at the position and waits for its page. */
    private static View openTrending(HomeActivity home, int position) {
        // Positions 0, 1 and 2 map to the three trending cards in the first row; any other
        // position throws ArrayIndexOutOfBoundsException.
        int[] cards = {R.id.cardView1, R.id.cardView2, R.id.cardView4};
        tap(row(home.findViewById(R.id.recy_stores), 0), cards[position]);
        View page = page(home, "storedetail");
        // The expected name is the server's trending store at the same position, so the wait
        // confirms the right page loaded.
        String name = state().store(state().home.trendingStores.get(position)).name;
        AppDriver.waitUntil(() -> text(page, R.id.txtName).equals(name));
        return page;
    }
}
