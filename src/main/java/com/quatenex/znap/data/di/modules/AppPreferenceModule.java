package com.quatenex.znap.data.di.modules;

import android.content.Context;

import com.quatenex.znap.app.AppPreference;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the app's preferences. Every AppPreference reads and writes the same preferences file,
 * so one instance is kept and handed out on each call.
 */
@Module
public class AppPreferenceModule {

    private final AppPreference appPreference;

    public AppPreferenceModule(Context context) {
        this.appPreference = new AppPreference(context);
    }

    @Provides
    AppPreference providesAppPreference() {
        return appPreference;
    }
}
