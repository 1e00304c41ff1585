/*
 * Tests of the store lists reached from home: the Znapay tile's pay list, the category banner's
 * list, the view-all-stores list with its search, and signing out a blocked user. The device
 * position is set with ShadowFusedLocationProviderClient.moveTo before a list asks for it, and
 * lists sorted from a position put the nearest store first. Permission screens are answered with
 * allow(), and list rows come from row(), which waits for the row and scrolls it into view.
 * Expected names, counts and messages are compared with the server's State where it holds them.
 */
package com.quatenex.znap.ui.supermarket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.ShadowFusedLocationProviderClient;
import localbackend.State;

import static com.quatenex.znap.Screen.*;
import static com.quatenex.znap.ui.supermarket.StoreScreens.state;
import static com.quatenex.znap.ui.supermarket.StoreScreens.row;
import static com.quatenex.znap.ui.supermarket.StoreScreens.allow;
import static com.quatenex.znap.ui.supermarket.StoreScreens.tapCategoryBanner;
import static org.junit.Assert.assertEquals;

/** The store lists opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {

    @Test
    public void znapayTileListsTheStoresToPayAndTheirCategories() {
        HomeActivity home = home("557310001", false);
        // The position is set before the tile is tapped, so the list loads with it.
        ShadowFusedLocationProviderClient.moveTo(25.0805, 55.1403); // Dubai Marina
        tap(home, R.id.view1_4); // Znapay
        View list = page(home, "storelist");
        // The first store row; its label names what the list offers, which for this list is paying
        // a bill.
        View store = row(list.findViewById(R.id.cycleLayout), 0);
        assertEquals("Pay Bill", text(list, R.id.txtHead));
        assertEquals("Carrefour Mall", text(store, R.id.tv_product_name));
        assertEquals("Pay Bill", text(store, R.id.textView8));
        // Row 1 of the horizontal category strip is the Supermarkets category.
        assertEquals("Supermarkets", text(row(list.findViewById(R.id.recycle_horizontal), 1), R.id.txtName));
    }

    @Test
    public void categoryBannerListsStoresOfEveryOfferTypeNearestFirstOnceLocationIsAllowed() {
        HomeActivity home = home("557310002", false); // the device has no fix yet
        tapCategoryBanner(home); // store category 2, Supermarkets
        View list = page(home, "storelist");
        RecyclerView grid = list.findViewById(R.id.cycleLayout);
        assertEquals("Zoom Market", text(row(grid, 0), R.id.tv_product_name)); // listed from 0,0
        assertEquals("Buy Products", text(row(grid, 0), R.id.textView8)); // its one offer type
        // A store with several offer types shows this member icon instead of a single label.
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.imgMember1).getVisibility()); // Spinneys: several

        ShadowFusedLocationProviderClient.moveTo(25.0805, 55.1403); // Dubai Marina, by Spinneys
        allow(); // the first fix asks for location, camera and storage
        assertEquals(PackageManager.PERMISSION_GRANTED, home.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
        // Clicking the category again reloads the list, now sorted from the device's position.
        row(list.findViewById(R.id.recycle_horizontal), 1).performClick(); // Supermarkets again, from the device's position
        // Once sorted by distance from the Marina position, the nearest store comes first.
        AppDriver.waitUntil(() -> text(row(grid, 0), R.id.tv_product_name).equals("Spinneys"));
        assertEquals("Results for Supermarkets", text(list, R.id.txtHead1));
    }

    @Test
    public void viewAllStoresListsEveryStoreSearchesAndOpensOne() {
        HomeActivity home = home("557310003", false);
        ShadowFusedLocationProviderClient.moveTo(25.0805, 55.1403); // Dubai Marina
        tap(row(home.findViewById(R.id.recy_stores), 0), R.id.cardView5); // "View All Stores"
        View list = page(home, "viewstore");
        RecyclerView grid = list.findViewById(R.id.rv_brand_list);
        // Unfiltered, the grid holds exactly as many stores as the server has.
        AppDriver.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == state().stores.size());
        row(list.findViewById(R.id.recycle_horizontal), 1).performClick(); // Supermarkets, from the device's position
        // The category leaves two stores, the nearest listed first.
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() == 2 && text(row(grid, 0), R.id.txtTitle).equals("Spinneys"));
        assertEquals("Results for Supermarkets", text(list, R.id.txtAll));
        ((EditText) list.findViewById(R.id.searchView)).setText("zoom");
        // The search leaves one row, the store whose name matches "zoom".
        AppDriver.waitUntil(() -> grid.getChildCount() == 1);
        tap(row(grid, 0), R.id.cardView1);
        View page = page(home, "storedetail");
        AppDriver.waitUntil(() -> text(page, R.id.txtName).equals("Zoom Market"));
    }

    @Test
    public void blockedUserIsSignedOutFromTheStoreList() {
        State.User user = newUser("557310004", false);
        HomeActivity home = open(user.mobile);
        // The flag is set under the state's lock, since the server code reads the same state from
        // another thread.
        synchronized (state()) {
            user.blocked = true;
        }
        tap(home, R.id.view1_5); // Vouchers
        // The next server answer reports the account as blocked and the app shows this dialog.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("User account not available. Contact Support", text(dialog, R.id.tv_are_you_sure));
        tap(dialog, R.id.tv_yes);
        AppDriver.follow(LoginActivity.class);
        // Signing out clears the stored user id to an empty string.
        assertEquals("", AppController.getInstance().getAppPreference().getUserId());
    }
}
