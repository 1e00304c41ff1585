package com.quatenex.znap.ui.supermarket;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import localbackend.State;

import static org.robolectric.Shadows.shadowOf;

/** What the store tests share: home for a user, waiting for a screen, reading and tapping its views. */
public final class StoreScreens {

    private StoreScreens() {
    }

    public static State state() {
        return TestServer.get().state();
    }

    /** A new user of the server whose profile is complete (the store pages ask others to complete it first). */
    public static State.User customer(String mobile) {
        State.User user = AppDriver.newUser(mobile);
        synchronized (state()) {
            user.dob = "01/01/1990";
            user.gender = "female";
            user.nationality = "India";
        }
        return user;
    }

    /**
     * Starts the app signed in as the user (who has seen the referral intro; the sign-in noted whether the profile is
     * complete) and waits for the home page.
     */
    public static HomeActivity home(State.User user) {
        synchronized (state()) {
            user.referralPopupSeen = true;
        }
        AppController.getInstance().getAppPreference().putProfileComplete(user.profileComplete());
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        AppDriver.waitUntil(() -> text(home.getWindow().getDecorView(), R.id.txtHello).length() > 0);
        return home;
    }

    /** Taps home's bottom banner that opens a store category. */
    public static void tapCategoryBanner(HomeActivity home) {
        int at = 0;
        while (!"store-category".equals(state().home.banners.bottom.get(at).get("link_type"))) at++;
        tap(row(home.findViewById(R.id.bottomLayout), at), R.id.imgBanner);
    }

    /** Waits until the fragment under the tag is of the type and visible. */
    public static <T extends Fragment> T shown(HomeActivity home, String tag, Class<T> type) {
        AppDriver.waitUntil(() -> type.isInstance(home.getSupportFragmentManager().findFragmentByTag(tag))
                && home.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Waits until the list holds the row at the position, scrolls it into view (as a swipe would) and returns it. */
    public static View row(RecyclerView list, int position) {
        AppDriver.waitUntil(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the permission screen the app opened with Allow for whatever it asks (it closes at once if nothing). */
    public static void allow() {
        Activity ask = AppDriver.follow(TedPermissionActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        if (asked == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
