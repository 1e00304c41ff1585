package com.quatenex.znap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.Device;
import host.ShadowFusedLocationProviderClient;
import localbackend.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as Android would in a test: starts activities the app asks for and runs the main
 * looper (and its clock) while the local backend answers on its own threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the app until the condition holds (at most 10 s of wall time). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the app until it starts an activity, and returns that intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as Android would for startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        // Android creates the manifest's providers when the app starts; Robolectric does not. Picasso's gives it its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the app to the next activity it starts and opens it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but the app started " + intent.getComponent().getClassName());
        }
        return open(intent);
    }

    /** Android recreates the activity from the state it saved, as when the app's process comes back. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T activity) {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(saved).get();
    }

    /** Adds a user with this mobile to the server ("Test User", e-mail MOBILE@mail.example). */
    public static State.User newUser(String mobile) {
        State state = TestServer.get().state();
        synchronized (state) {
            return state.addUser("Test User", mobile, mobile + "@mail.example");
        }
    }

    /** Signs the server's user with this mobile in, as the OTP screen leaves it: the token stored as the user id. */
    public static String signIn(String mobile) {
        State state = TestServer.get().state();
        String token = state.newToken(state.userByMobile(mobile));
        AppController.getInstance().getAppPreference().putUserId(token);
        return token;
    }

    /**
     * Signs the user with this mobile in on a phone with location on and no fix yet (the fused location shadow's state
     * outlives a test) and a camera, starts the launcher and follows it to HomeActivity.
     */
    public static HomeActivity launchSignedIn(String mobile) {
        signIn(mobile);
        ShadowFusedLocationProviderClient.reset();
        Device.locationOn(RuntimeEnvironment.getApplication());
        Device.withoutPlayStore(RuntimeEnvironment.getApplication());
        Device.cameraOn(RuntimeEnvironment.getApplication());
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        HomeActivity home = follow(HomeActivity.class);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("home") != null);
        return home;
    }
}
