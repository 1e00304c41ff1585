/*
 * Implements ApplicationComponant on top of one ApplicationModule supplied through the Builder.
 * Each getter forwards straight to the matching module factory, so the component caches nothing,
 * and whether repeated getBus() calls yield the same MainThreadBus depends on the module's
 * provides methods. build() requires the module to be set first.
 */
package com.quatenex.znap.data.di.componants;

import android.app.Application;

import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.di.modules.ApplicationModule;
import com.quatenex.znap.data.di.modules.ApplicationModule_ProvideFileCompressFactory;
import com.quatenex.znap.data.di.modules.ApplicationModule_ProvidesApplicationFactory;
import com.quatenex.znap.data.di.modules.ApplicationModule_ProvidesBusFactory;
import com.quatenex.znap.data.di.modules.ApplicationModule_ProvidesNavigatorFactory;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.helper.filecompress.FileCompress;

import dagger.internal.Preconditions;

public final class DaggerApplicationComponant implements ApplicationComponant {
  /**
   * Copied from the builder at construction, so later changes to the builder do not reach a
   * component that is already built.
   */
  private ApplicationModule applicationModule;

  private DaggerApplicationComponant(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public Application getApplication() {
    return ApplicationModule_ProvidesApplicationFactory.proxyProvidesApplication(applicationModule);
  }

  @Override
  public Navigator getNavigator() {
    return ApplicationModule_ProvidesNavigatorFactory.proxyProvidesNavigator(applicationModule);
  }

  @Override
  public MainThreadBus getBus() {
    return ApplicationModule_ProvidesBusFactory.proxyProvidesBus(applicationModule);
  }

  @Override
  public FileCompress getFileCompress() {
    return ApplicationModule_ProvideFileCompressFactory.proxyProvideFileCompress(applicationModule);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponant build() {
      // Building without calling applicationModule(...) first throws IllegalStateException instead
      // of creating a default module.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponant(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected here by Dagger's checkNotNull, so the failure shows at the call site
      // rather than at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
