package com.quatenex.znap;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;

import java.time.Duration;
import java.util.Collections;

import host.Device;

import localbackend.State;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in app's pages as a test sees them: a new user's home, pages by tag, list rows, texts, web pages, taps. */
public final class Screen {

    private Screen() {
    }

    /** Adds a user who has seen the referral intro, signs them in and opens a filled home. */
    public static HomeActivity home(String mobile, boolean profileComplete) {
        newUser(mobile, profileComplete);
        return open(mobile);
    }

    /** Adds a user who has seen the referral intro, with or without a complete profile. */
    public static State.User newUser(String mobile, boolean profileComplete) {
        State state = TestServer.get().state();
        synchronized (state) {
            State.User user = AppDriver.newUser(mobile);
            user.referralPopupSeen = true;
            if (profileComplete) {
                user.dob = "1/01/1990";
                user.gender = "Female";
                user.nationality = "Indian";
            }
            AppController.getInstance().getAppPreference().putProfileComplete(profileComplete); // as the OTP screen leaves it
            return user;
        }
    }

    /** Signs the user in and opens a filled home. */
    public static HomeActivity open(String mobile) {
        HomeActivity home = AppDriver.launchSignedIn(mobile);
        row(home.findViewById(R.id.nestedScroll), R.id.homeLayout, 0);
        return home;
    }

    /** The view of the page added under this tag, once it is shown. */
    public static View page(HomeActivity home, String tag) {
        AppDriver.waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isVisible() && f.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    public static Fragment fragment(HomeActivity home, String tag) {
        page(home, tag);
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The n-th (from 0) shown row of the list, once there. */
    public static View row(View page, int listId, int n) {
        RecyclerView list = page.findViewById(listId);
        AppDriver.waitUntil(() -> list.getChildCount() > n);
        return list.getChildAt(n);
    }

    /** The list's item count; 0 before it has its adapter. */
    public static int rows(View page, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the view and lets the app answer. */
    public static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a few frames: layout and posted work run
    }

    /** Types into a text field, as the keyboard would. */
    public static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a few frames: layout and posted work run
    }

    /** The visible text of the web view's page, once the device has finished loading it (as the host does). */
    public static String webPage(WebView web) {
        Device.finishLoads(Collections.singletonList(web));
        shadowOf(Looper.getMainLooper()).idle(); // what onPageFinished posted
        return Device.pageText(web);
    }

    /** Fills the profile dialog as a user would (Female, the sixth nationality, born 12 May 1990) and saves it. */
    public static void completeProfile(Dialog profile) {
        ((RadioGroup) profile.findViewById(R.id.rd_pro_gender)).getChildAt(1).performClick();
        ((Spinner) profile.findViewById(R.id.spnPlaces)).setSelection(5);
        tap(profile.getWindow().getDecorView(), R.id.ed_birth_day);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 12);
        tap(picker.getWindow().getDecorView(), android.R.id.button1); // "OK"
        tap(profile.getWindow().getDecorView(), R.id.bt_save);
    }
}
