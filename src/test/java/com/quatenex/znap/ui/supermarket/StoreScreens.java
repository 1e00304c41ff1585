package com.quatenex.znap.ui.supermarket;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.Screen;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the store and payment tests add to Screen: the server's state, typed pages, a list row scrolled into view, the category banner, a page's arguments, the permission screen. */
public final class StoreScreens {

    private StoreScreens() {
    }

    public static State state() {
        return TestServer.get().state();
    }

    /** The fragment of this type under the tag, once shown. */
    public static <T extends Fragment> T shown(HomeActivity home, String tag, Class<T> type) {
        return type.cast(Screen.fragment(home, tag));
    }

    /** Waits until the list holds the row at the position, scrolls it into view (as a swipe would) and returns it. */
    public static View row(RecyclerView list, int position) {
        AppDriver.waitUntil(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps home's bottom banner that opens a store category. */
    public static void tapCategoryBanner(HomeActivity home) {
        int at = 0;
        while (!"store-category".equals(state().home.banners.bottom.get(at).get("link_type"))) at++;
        Screen.tap(row(home.findViewById(R.id.bottomLayout), at), R.id.imgBanner);
    }

    /** The fragment's arguments hold these key=value pairs. */
    public static void assertArgs(Fragment fragment, String pairs) {
        for (String pair : pairs.split(" ")) {
            String[] kv = pair.split("=");
            assertEquals(kv[0], kv[1], fragment.getArguments().getString(kv[0]));
        }
    }

    /** Answers the permission screen the app opened with Allow for whatever it asks (it closes at once if nothing). */
    public static void allow() {
        Activity ask = AppDriver.follow(TedPermissionActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        if (asked == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }
}
