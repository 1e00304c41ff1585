package com.quatenex.znap.ui.supermarket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ShadowFusedLocationProviderClient;

import static com.quatenex.znap.ui.supermarket.StoreScreens.*;
import static org.junit.Assert.assertEquals;

/** Issue 10, jobs 1 and 2: the store lists opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {

    @Test
    public void znapayTileListsTheStoresToPayAndTheirCategories() {
        ShadowFusedLocationProviderClient.moveTo(25.0805, 55.1403); // Dubai Marina
        HomeActivity home = home(AppDriver.newUser("557310001"));
        tap(home.getWindow().getDecorView(), R.id.view1_4); // Znapay
        View list = shown(home, "storelist", SuperMarketFragment.class).getView();
        View store = row(list.findViewById(R.id.cycleLayout), 0);
        assertEquals("Pay Bill", text(list, R.id.txtHead));
        assertEquals("Carrefour Mall", text(store, R.id.tv_product_name));
        assertEquals("Pay Bill", text(store, R.id.textView8));
        assertEquals("Grocery", text(row(list.findViewById(R.id.recycle_horizontal), 1), R.id.txtName));
    }

    @Test
    public void categoryBannerListsStoresOfEveryOfferTypeNearestFirst() {
        ShadowFusedLocationProviderClient.moveTo(25.0805, 55.1403); // Dubai Marina, by Spinneys
        HomeActivity home = home(AppDriver.newUser("557310002"));
        RecyclerView banners = home.findViewById(R.id.bottomLayout);
        tap(row(banners, 1), R.id.imgBanner); // "store-category" 2, Grocery
        View list = shown(home, "storelist", SuperMarketFragment.class).getView();
        RecyclerView grid = list.findViewById(R.id.cycleLayout);
        assertEquals("Zoom Market", text(row(grid, 0), R.id.tv_product_name)); // the first list goes out before a fix
        assertEquals("Buy Products", text(row(grid, 0), R.id.textView8)); // its one offer type
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.imgMember1).getVisibility()); // Spinneys: several
        row(list.findViewById(R.id.recycle_horizontal), 1).performClick(); // Grocery again, from the device's position
        AppDriver.waitUntil(() -> text(row(grid, 0), R.id.tv_product_name).equals("Spinneys"));
        assertEquals("Results for Grocery", text(list, R.id.txtHead1));
    }
}
