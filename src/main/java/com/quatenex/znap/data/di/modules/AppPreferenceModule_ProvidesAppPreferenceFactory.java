/*
 * Supplies AppPreference objects to Dagger by calling AppPreferenceModule.providesAppPreference.
 * The path runs get, then provideInstance, then the proxy method. This factory keeps no instance,
 * so each get call asks the module again.
 */
package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.app.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPreferenceModule_ProvidesAppPreferenceFactory implements Factory<AppPreference> {
  private final AppPreferenceModule module;

  public AppPreferenceModule_ProvidesAppPreferenceFactory(AppPreferenceModule module) {
    this.module = module;
  }

  @Override
  public AppPreference get() {
    return provideInstance(module);
  }

  public static AppPreference provideInstance(AppPreferenceModule module) {
    return proxyProvidesAppPreference(module);
  }

  public static AppPreferenceModule_ProvidesAppPreferenceFactory create(AppPreferenceModule module) {
    return new AppPreferenceModule_ProvidesAppPreferenceFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module returns null, so
   * a null never reaches an injection site.
   */
  public static AppPreference proxyProvidesAppPreference(AppPreferenceModule instance) {
    return Preconditions.checkNotNull(instance.providesAppPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
