package com.quatenex.znap.data.di.modules;

import android.app.Application;

import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.helper.filecompress.FileCompress;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects. The generated component asks the module on every getter call, so each
 * provider hands out the one instance created here: every getBus() caller registers on and posts to
 * the same bus.
 */
@Module
public class ApplicationModule {

    private final Application application;
    private final Navigator navigator;
    private final MainThreadBus bus;
    private final FileCompress fileCompress;

    public ApplicationModule(Application application) {
        this.application = application;
        this.navigator = new Navigator();
        this.bus = new MainThreadBus();
        this.fileCompress = new FileCompress();
    }

    @Provides
    Application providesApplication() {
        return application;
    }

    @Provides
    Navigator providesNavigator() {
        return navigator;
    }

    @Provides
    MainThreadBus providesBus() {
        return bus;
    }

    @Provides
    FileCompress provideFileCompress() {
        return fileCompress;
    }
}
