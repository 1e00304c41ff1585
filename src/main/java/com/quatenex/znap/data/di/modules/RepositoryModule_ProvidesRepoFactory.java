/*
 * Supplies AppRepo to Dagger via RepositoryModule.providesRepo and takes no other dependencies.
 * get, provideInstance and proxyProvidesRepo form one chain, and only the last touches the module.
 */
package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesRepoFactory implements Factory<AppRepo> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesRepoFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AppRepo get() {
    return provideInstance(module);
  }

  public static AppRepo provideInstance(RepositoryModule module) {
    return proxyProvidesRepo(module);
  }

  public static RepositoryModule_ProvidesRepoFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesRepoFactory(module);
  }

  /**
   * A null repository stops here with a NullPointerException that carries the message below.
   */
  public static AppRepo proxyProvidesRepo(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providesRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
