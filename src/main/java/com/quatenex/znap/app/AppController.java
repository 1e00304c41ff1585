/*
 * Gives the rest of the process its shared objects. onCreate publishes this object through
 * getInstance, builds the two components that the four getters delegate to, and then registers for
 * process lifecycle events that flip wasInBackground. getInstance and the getters return usable
 * values only after onCreate has run, because the instance and both components start null.
 */
package com.quatenex.znap.app;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;

import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.di.componants.AppPreferenceComponant;
import com.quatenex.znap.data.di.componants.ApplicationComponant;
import com.quatenex.znap.data.di.componants.DaggerAppPreferenceComponant;
import com.quatenex.znap.data.di.componants.DaggerApplicationComponant;
import com.quatenex.znap.data.di.modules.AppPreferenceModule;
import com.quatenex.znap.data.di.modules.ApplicationModule;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.helper.filecompress.FileCompress;

/**
 * Application singleton: builds the two Dagger components and tracks whether the whole app is in
 * the foreground (ProcessLifecycleOwner drives the generated AppController_LifecycleAdapter).
 */
public class AppController extends Application implements LifecycleObserver {

    private static AppController instance;
    /**
     * Static so it can be read without the instance. It is false after ON_START and true after
     * ON_STOP, and it stays false until the first event arrives.
     */
    public static boolean wasInBackground;

    private ApplicationComponant applicationComponant;
    private AppPreferenceComponant appPreferenceComponant;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the components are built, so getInstance returns this object from here
        // on.
        instance = this;
        applicationComponant = DaggerApplicationComponant.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        appPreferenceComponant = DaggerAppPreferenceComponant.builder()
                .appPreferenceModule(new AppPreferenceModule(this))
                .build();
        // Adding the observer brings it up to the process's current lifecycle state, so ON_START
        // may be delivered here right away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public AppPreference getAppPreference() {
        return appPreferenceComponant.getAppPreference();
    }

    public Navigator getNavigator() {
        return applicationComponant.getNavigator();
    }

    public MainThreadBus getBus() {
        return applicationComponant.getBus();
    }

    public FileCompress getFileCompressor() {
        return applicationComponant.getFileCompress();
    }

    /**
     * The process-wide ON_START fires when the app's first activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForegoround() {
        wasInBackground = false;
    }

    /**
     * The process-wide ON_STOP is sent with a short delay after the last activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onMoveToBackground() {
        wasInBackground = true;
    }
}
