/*
 * Declares the Dagger component that hands out an AppPreference built by AppPreferenceModule.
 */
package com.quatenex.znap.data.di.componants;

import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.di.modules.AppPreferenceModule;

import dagger.Component;

@Component(modules = AppPreferenceModule.class)
public interface AppPreferenceComponant {
    AppPreference getAppPreference();
}
