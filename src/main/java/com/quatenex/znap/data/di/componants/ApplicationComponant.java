/*
 * Declares a Dagger component that exposes the Application, Navigator, MainThreadBus and
 * FileCompress supplied by ApplicationModule, so callers can fetch all four through one object.
 */
package com.quatenex.znap.data.di.componants;

import android.app.Application;

import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.di.modules.ApplicationModule;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.helper.filecompress.FileCompress;

import dagger.Component;

@Component(modules = ApplicationModule.class)
public interface ApplicationComponant {
    Application getApplication();

    Navigator getNavigator();

    MainThreadBus getBus();

    FileCompress getFileCompress();
}
