/*
 * Tests the cashback tab against the local backend's State: rows come from the user's cashback
 * list, the plus button raises an item's quantity and the total, and a confirmed delete removes
 * the offer on the server, in the total and in home's badge. A delete the server cannot perform
 * leaves the total unchanged and shows a toast. withList and openCashbackTab are public and static
 * because BillUploadTest reuses them to reach the tab's camera button.
 */
package com.quatenex.znap.ui.cashback;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localbackend.State;

import static com.quatenex.znap.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cashback tab's list, its quantities and removals, and the count home shows. */
@RunWith(RobolectricTestRunner.class)
public class CashBackFragmentTest {

    @Test
    public void plusRaisesTheQuantityAndDeleteRemovesTheOfferFromListAndCount() {
        State.User user = withList(AppDriver.newUser("558130001"), 11, 14); // cashback 2.00 and 3.00
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        AppDriver.waitUntil(() -> AppController.getInstance().getAppPreference().getClaimCount() == 2); // from init-data
        RecyclerView list = openCashbackTab(home);
        // Offers 11 and 14 give 2.00 + 3.00 = AED 5.00.
        assertEquals("AED 5.00", text(home, R.id.txtTotalcash));

        // The first row is offer 11: quantity 1 to 2 makes the total 2 × 2.00 + 3.00 = 7.00, and
        // the server's item records quantity 2.
        list.getChildAt(0).findViewById(R.id.img_plus).performClick();
        AppDriver.waitUntil(() -> "AED 7.00".equals(text(home, R.id.txtTotalcash)));
        assertEquals(2, user.cashbackList.get(0).quantity);

        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRetry).performClick(); // "Delete"
        AppDriver.waitUntil(() -> "AED 3.00".equals(text(home, R.id.txtTotalcash)));
        assertEquals(14, user.cashbackList.get(0).offerId);
        // After deleting offer 11 only offer 14 remains, so the total is 3.00 and the badge reads
        // 1.
        assertEquals("1", text(home, R.id.cash_badge));
    }

    @Test
    public void deleteTheServerNoLongerHoldsIsReportedAndKeepsTheOffer() {
        State.User user = withList(AppDriver.newUser("558130002"), 11, 14);
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        RecyclerView list = openCashbackTab(home);
        // Locks the state because the backend's threads read the same lists.
        synchronized (TestServer.get().state()) {
            user.cashbackList.remove(0); // gone from the server, still shown
        }

        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRetry).performClick(); // "Delete"
        AppDriver.waitUntil(() -> HomeActivity.mainPrgbar.getVisibility() == View.GONE); // the server has answered
        assertEquals("Offer could not be deleted.", ShadowToast.getTextOfLatestToast());
        // The failed delete leaves the total at 2.00 + 3.00.
        assertEquals("AED 5.00", text(home, R.id.txtTotalcash));
    }

    /** Puts these offers, one of each, in the user's cashback list. */
    public static State.User withList(State.User user, int... offerIds) {
        // Each id becomes a CashbackItem with only offerId set; the rest of the item keeps State's
        // defaults.
        for (int id : offerIds) {
            State.CashbackItem item = new State.CashbackItem();
            item.offerId = id;
            user.cashbackList.add(item);
        }
        // Marks the referral popup seen, as Screen.newUser does.
        user.referralPopupSeen = true;
        return user;
    }

    /** Selects the bottom bar's cashback item and waits for the list to load. */
    public static RecyclerView openCashbackTab(HomeActivity home) {
        home.findViewById(R.id.scan_normal).performClick();
        // Runs the fragment transaction that the click posted before polling for it.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("cashback");
            // The total text stays empty until the list answer has been applied, so a nonempty
            // total means the data arrived.
            return f != null && f.getView() != null && text(home, R.id.txtTotalcash).length() > 0;
        });
        RecyclerView list = home.findViewById(R.id.rv_cashback);
        // Rows are laid out only after the adapter has its items.
        AppDriver.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }
}
