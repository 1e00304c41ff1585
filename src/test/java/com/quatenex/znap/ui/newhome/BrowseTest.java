/*
 * Checks the browse routes of the home screen under Robolectric: the grid tiles to the brand,
 * store and brochure pages, the information pages, both searches and the notification bell.
 * Expected names and ids come from the shared server State, such as brand categories, store pages,
 * offers and brochures, so the assertions follow the seeded data. Each test signs in a different
 * mobile through Screen.home or open. It then taps, types or submits a web form and reads the
 * fragment reached, found by its tag, together with its arguments. Some tests also check what the
 * app wrote back to the state, such as recorded searches and read notifications.
 */
package com.quatenex.znap.ui.newhome;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.SearchView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.data.api.ApiConstants;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import host.Device;

import localbackend.State;

import static com.quatenex.znap.Screen.fragment;
import static com.quatenex.znap.Screen.home;
import static com.quatenex.znap.Screen.newUser;
import static com.quatenex.znap.Screen.open;
import static com.quatenex.znap.Screen.page;
import static com.quatenex.znap.Screen.row;
import static com.quatenex.znap.Screen.rows;
import static com.quatenex.znap.Screen.tap;
import static com.quatenex.znap.Screen.text;
import static com.quatenex.znap.Screen.type;
import static com.quatenex.znap.Screen.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing from the home screen, and the information and brochure pages. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * One reference to the server state; every test reads expected values from it, and the
     * notification test also writes to it.
     */
    private final State state = TestServer.get().state();

    @Test
    public void brandPageFromTheHomeGridShowsItsSectionsAndOpensABrandsOffers() {
        HomeActivity home = home("508000101", false);
        tap(home, R.id.view1_1); // "Grocery"
        View brands = page(home, "brandFrag");
        // Row 1 of recycle_category shows brand category 1, while section 0 of homeLayout shows
        // category 0.
        assertEquals(state.brandCategories.get(1).name, text(row(brands, R.id.recycle_category, 1), R.id.txtName));
        assertEquals(state.brandCategories.get(0).name, text(row(brands, R.id.homeLayout, 0), R.id.txtCat));
        View trending = row(brands, R.id.recycle_brands, 0);
        // txtTitle2 of the first trending row holds trending entry 1.
        assertEquals(state.brand(state.brandPage.trending.get(1)).name, text(trending, R.id.txtTitle2));

        // Opening a brand leads to its offers under the tag searchcat, headed by the brand's name.
        tap(trending, R.id.cardView1);
        View offers = page(home, "searchcat");
        assertEquals(state.offer(11).productName, text(row(offers, R.id.rv_offer_list, 0), R.id.tv_product_sub));
        assertEquals("Almarai", text(offers, R.id.txtHead));
    }

    @Test
    public void storePageFromTheHomeGridShowsItsSectionsAndHandsACategoryOn() {
        HomeActivity home = home("508000102", false);
        tap(home, R.id.view1_2); // "Stores"
        View stores = page(home, "storeFrag");
        assertEquals(state.store(state.storePage.trending.get(0)).name, text(row(stores, R.id.recycle_brands, 0), R.id.txtTitle));
        State.Category category = state.storeCategories.get(1);
        assertEquals(category.name, text(row(stores, R.id.homeLayout, 1), R.id.txtCat));

        // Tapping a category passes its id as a string, its name and storeFrag as the origin to
        // storelist.
        tap(row(stores, R.id.recycle_category, 1), R.id.cardLayout);
        Bundle args = fragment(home, "storelist").getArguments();
        assertEquals(String.valueOf(category.id), args.getString("catId"));
        assertEquals(category.name, args.getString("catName"));
        assertEquals("storeFrag", args.getString("from"));
    }

    @Test
    public void storeFromTheStoresOffersListOpensInPlaceOfTheStoresScreen() {
        HomeActivity home = home("508000109", false);
        tap(home, R.id.view1_2); // "Stores"
        View stores = page(home, "storeFrag");
        // The first store in the first section's inner item_recycle list is the first store id of
        // store category 0.
        tap(row(row(stores, R.id.homeLayout, 0), R.id.item_recycle, 0), R.id.cardView);

        Bundle store = fragment(home, "storedetail").getArguments();
        assertEquals(String.valueOf(state.storeCategories.get(0).storeIds.get(0)), store.getString("storeId"));
        // The store screen stays in the fragment manager but hidden, so store detail takes its
        // place in view without removing it.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("storeFrag").isHidden());
    }

    @Test
    public void allBrandsFilterByCategoryAndNameAndOpenABrandsOffers() {
        HomeActivity home = home("508000103", false);
        tap(home, R.id.view1_1);
        tap(row(page(home, "brandFrag"), R.id.recycle_brands, 0), R.id.cardView5); // the "View All Brands" tile
        View all = page(home, "viewall");
        assertEquals("All", text(row(all, R.id.recycle_horizontal, 0), R.id.txtName));
        AppDriver.waitUntil(() -> rows(all, R.id.rv_brand_list) == state.brands.size()); // every brand has offers

        tap(row(all, R.id.recycle_horizontal, 1), R.id.cardLayout); // "Dairy": Almarai and Al Ain
        // Choosing the category narrows the list to that category's brands before the name query
        // narrows it to one.
        AppDriver.waitUntil(() -> rows(all, R.id.rv_brand_list) == state.brandCategories.get(0).brands.size());
        type(all, R.id.searchView, "ain");
        assertEquals(1, rows(all, R.id.rv_brand_list));
        View alAin = row(all, R.id.rv_brand_list, 0);
        assertEquals("Al Ain", text(alAin, R.id.txtTitle));

        tap(alAin, R.id.cardView1);
        View offers = page(home, "searchcat");
        assertEquals(state.offer(13).productName, text(row(offers, R.id.rv_offer_list, 0), R.id.tv_product_sub));
    }

    @Test
    public void informationPageClosesOnceReadOrOpensItsStore() throws Exception {
        HomeActivity home = home("508000104", false);
        tap(row(page(home, "home"), R.id.infoCycle, 0), R.id.imgOffers); // its page's bridge "Android"
        View info = page(home, "specialFrag");
        assertEquals(state.home.information.get(0).get("title"), text(info, R.id.txtHead));
        // The page ends with two form buttons whose values, next=done and next=store, are
        // submitted below.
        assertTrue(webPage(info.findViewById(R.id.webView)).endsWith("[next=done] Got it\n[next=store] Try it at Carrefour Mall"));
        Device.submit(Collections.singletonList(info), "next=done"); // returnApp("complete"): home starts again
        assertTrue(home.isFinishing());

        // follow picks up the HomeActivity started in place of the finished one.
        HomeActivity again = AppDriver.follow(HomeActivity.class);
        tap(row(page(again, "home"), R.id.infoCycle, 0), R.id.imgOffers);
        Device.submit(Collections.singletonList(page(again, "specialFrag")), "next=store"); // openStore
        Bundle store = fragment(again, "storedetail").getArguments();
        assertEquals("1", store.getString("storeId"));
        // The store opens with the offer type, and the information page is removed rather than
        // hidden.
        assertEquals("receipt-upload", store.getString("offerType"));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("specialFrag") == null);
    }

    @Test
    public void informationPageRecreatedByAndroidStillCloses() {
        HomeActivity home = home("508000110", false);
        tap(row(page(home, "home"), R.id.infoCycle, 0), R.id.imgOffers);
        page(home, "specialFrag");
        // The information page restored in the recreated activity must still close on its back
        // button.
        HomeActivity again = AppDriver.recreated(home);
        tap(page(again, "specialFrag"), R.id.imgBack);
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("specialFrag") == null);
    }

    @Test
    public void brochuresFilterByStoreAndOpenInTheViewer() {
        HomeActivity home = home("508000105", false);
        tap(home, R.id.view1_6); // "Promotions"
        View brochures = page(home, "brochure");
        // Looking up row 0 before counting makes sure the list has content.
        row(brochures, R.id.cycleLayout, 0);
        assertEquals(state.brochures.size(), rows(brochures, R.id.cycleLayout));

        // A store-name query leaves one brochure.
        type(brochures, R.id.searchView, "lulu");
        View lulu = row(brochures, R.id.cycleLayout, 0);
        assertEquals(1, rows(brochures, R.id.cycleLayout));
        assertEquals("Lulu Hypermarket", text(lulu, R.id.txtStore));

        tap(lulu, R.id.my_card);
        View viewer = page(home, "brochpage");
        assertEquals("Fresh Week", text(viewer, R.id.txtHead));
        // The viewer loads brochureWebUrl with the brochure id appended, 2 here.
        assertEquals(ApiConstants.brochureWebUrl + 2, shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Fresh Week\nLulu Hypermarket, 8 pages", webPage(viewer.findViewById(R.id.webView)));
        tap(viewer, R.id.imgBack);
        page(home, "brochure");
    }

    @Test
    public void homeSearchFindsStoresAndBrandsAndOpensABrandsOffers() {
        HomeActivity home = home("508000106", false);
        tap(home, R.id.edtSearch);
        View search = page(home, "searchome");
        row(search, R.id.cycleLayout, 0);
        type(search, R.id.searchView, "lu");
        assertEquals(1, rows(search, R.id.cycleLayout));
        assertEquals("Lulu Hypermarket", text(row(search, R.id.cycleLayout, 0), R.id.txtName));
        // Each result carries a tag saying whether it is a store or a brand.
        assertEquals("Store", text(row(search, R.id.cycleLayout, 0), R.id.txtTag));

        type(search, R.id.searchView, "nes");
        View nestle = row(search, R.id.cycleLayout, 0);
        // A brand result shows its offer count in the form N Offers, even for one.
        assertEquals("1 Offers", text(nestle, R.id.txtLabel));
        tap(nestle, R.id.cardView);
        View offers = page(home, "searchcat");
        assertEquals(state.offer(14).productName, text(row(offers, R.id.rv_offer_list, 0), R.id.tv_product_sub));
    }

    @Test
    public void offerSearchShowsPopularListsAndKeepsTheChosenSuggestion() {
        HomeActivity home = home("508000107", false);
        tap(home, R.id.imageView6); // the drawer: Account, whose search icon opens the offer search
        row(home.getWindow().getDecorView(), R.id.menu_list, 2).performClick();
        tap(page(home, "account"), R.id.imageView7); // the page hides that icon (README): this presses its handler
        View search = page(home, "search");
        assertEquals("Corn Flakes", text(row(search, R.id.pop_search_list, 0), R.id.txtSub)); // the most chosen
        row(search, R.id.recycle_horizon, 0); // popular offers: those in cashback lists or claimed

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("green", false);
        View suggestion = row(search, R.id.searchRecycle, 0);
        // The count taken before the tap locates the new search record, which is written
        // asynchronously after the offer opens.
        int searches = state.searches.size();
        assertEquals("Green Tea 25 bags", text(suggestion, R.id.txtName));
        tap(suggestion, R.id.search_item);
        View details = page(home, "offers");
        AppDriver.waitUntil(() -> text(details, R.id.tv_offer_brand).equals("Green Tea - 25 bags"));
        AppDriver.waitUntil(() -> state.searches.size() > searches);
        State.Search chosen = state.searches.get(searches);
        assertEquals("product", chosen.type);
        // The record must hold the type product, action 22 and the signed-in user's id.
        assertEquals(22, chosen.action);
        assertEquals(state.userByMobile("508000107").id, chosen.userId);
    }

    @Test
    public void bellShowsTheNotificationsAndMarksThemRead() {
        State.Notification note;
        // The state is changed while holding its monitor, so the write does not interleave with
        // other code that synchronizes on it.
        synchronized (state) {
            note = state.notify(newUser("508000108", false), "promotional", "", "Double cashback", "On all dairy this week.");
        }
        HomeActivity home = open("508000108");
        tap(home, R.id.imgNotify);
        View list = page(home, "notification");
        View first = row(list, R.id.notification_list, 0);
        assertEquals("Double cashback", text(first, R.id.tv_order));
        // The type promotional is shown capitalised.
        assertEquals("Promotional", text(first, R.id.tv_general));
        // Opening the list marks the note read on the server and clears the app's unread flag;
        // both are polled because they happen after a request.
        AppDriver.waitUntil(() -> note.read && !AppController.getInstance().getAppPreference().getNotifications());
    }
}
