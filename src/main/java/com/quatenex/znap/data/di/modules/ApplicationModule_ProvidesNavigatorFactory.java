/*
 * Wraps ApplicationModule.providesNavigator as a Dagger Factory for Navigator. It calls the module
 * on every get, through provideInstance and the proxy method.
 */
package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.data.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesNavigatorFactory implements Factory<Navigator> {
  /**
   * Must be non-null by the time get is called, because the proxy calls the module method on it
   * directly.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesNavigatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideInstance(module);
  }

  public static Navigator provideInstance(ApplicationModule module) {
    return proxyProvidesNavigator(module);
  }

  public static ApplicationModule_ProvidesNavigatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesNavigatorFactory(module);
  }

  public static Navigator proxyProvidesNavigator(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
