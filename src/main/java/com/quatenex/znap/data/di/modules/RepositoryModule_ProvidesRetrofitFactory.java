/*
 * Supplies Retrofit to Dagger via RepositoryModule.providesRetrofit. A Provider of this type is
 * what RepositoryModule_ProvidesApiInterfaceFactory consumes.
 */
package com.quatenex.znap.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesRetrofitFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(RepositoryModule module) {
    return proxyProvidesRetrofit(module);
  }

  public static RepositoryModule_ProvidesRetrofitFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesRetrofitFactory(module);
  }

  /**
   * Each call reaches the module afresh, and a null Retrofit is rejected with
   * NullPointerException.
   */
  public static Retrofit proxyProvidesRetrofit(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
