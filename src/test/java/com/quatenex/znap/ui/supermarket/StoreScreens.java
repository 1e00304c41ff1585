package com.quatenex.znap.ui.supermarket;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.home.HomeActivity;

import localbackend.State;

import static org.robolectric.Shadows.shadowOf;

/** What the store tests share: home for a user, waiting for a screen, reading and tapping its views. */
public final class StoreScreens {

    private StoreScreens() {
    }

    public static State state() {
        return TestServer.get().state();
    }

    /** Starts the app signed in as the user (who has seen the referral intro) and waits for the home page. */
    public static HomeActivity home(State.User user) {
        synchronized (state()) {
            user.referralPopupSeen = true;
        }
        HomeActivity home = AppDriver.launchSignedIn(user.mobile);
        AppDriver.waitUntil(() -> text(home.getWindow().getDecorView(), R.id.txtHello).length() > 0);
        return home;
    }

    /** Waits until the fragment under the tag is of the type and visible. */
    public static <T extends Fragment> T shown(HomeActivity home, String tag, Class<T> type) {
        AppDriver.waitUntil(() -> type.isInstance(home.getSupportFragmentManager().findFragmentByTag(tag))
                && home.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Waits until the list shows at least this many rows and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        AppDriver.waitUntil(() -> list.isShown() && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
