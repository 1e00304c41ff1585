/*
 * Implements AppPreferenceComponant. The Builder must receive an AppPreferenceModule before
 * build(), and the component keeps that module. getAppPreference() asks the module's factory for a
 * value on every call and holds nothing itself.
 */
package com.quatenex.znap.data.di.componants;

import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.di.modules.AppPreferenceModule;
import com.quatenex.znap.data.di.modules.AppPreferenceModule_ProvidesAppPreferenceFactory;

import dagger.internal.Preconditions;

public final class DaggerAppPreferenceComponant implements AppPreferenceComponant {
  /**
   * Set once from the builder in initialize and never null, because build() refuses to run without
   * it.
   */
  private AppPreferenceModule appPreferenceModule;

  private DaggerAppPreferenceComponant(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appPreferenceModule = builder.appPreferenceModule;
  }

  @Override
  public AppPreference getAppPreference() {
    return AppPreferenceModule_ProvidesAppPreferenceFactory.proxyProvidesAppPreference(appPreferenceModule);
  }

  public static final class Builder {
    private AppPreferenceModule appPreferenceModule;

    private Builder() {
    }

    public AppPreferenceComponant build() {
      // No default module is made here, so leaving out appPreferenceModule(...) fails at build()
      // with an IllegalStateException that names the module class.
      if (appPreferenceModule == null) {
        throw new IllegalStateException(AppPreferenceModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppPreferenceComponant(this);
    }

    public Builder appPreferenceModule(AppPreferenceModule appPreferenceModule) {
      this.appPreferenceModule = Preconditions.checkNotNull(appPreferenceModule);
      return this;
    }
  }
}
