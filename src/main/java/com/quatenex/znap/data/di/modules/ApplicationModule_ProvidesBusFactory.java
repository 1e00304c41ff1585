/*
 * Exposes ApplicationModule.providesBus as a Dagger Factory for MainThreadBus. get runs
 * provideInstance, which runs proxyProvidesBus, the one place that calls the module.
 */
package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.data.bus.MainThreadBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesBusFactory implements Factory<MainThreadBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainThreadBus get() {
    return provideInstance(module);
  }

  public static MainThreadBus provideInstance(ApplicationModule module) {
    return proxyProvidesBus(module);
  }

  public static ApplicationModule_ProvidesBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesBusFactory(module);
  }

  /**
   * This factory keeps no instance, so whether callers share a bus depends on the module method. A
   * null result throws NullPointerException.
   */
  public static MainThreadBus proxyProvidesBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
