/*
 * Builds ApiInterface for Dagger from a Retrofit instance and
 * RepositoryModule.providesApiInterface. The Retrofit dependency arrives as a Provider and is
 * resolved only inside provideInstance. Each get therefore first obtains a Retrofit and then
 * passes it to the module.
 */
package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.data.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvidesApiInterfaceFactory implements Factory<ApiInterface> {
  private final RepositoryModule module;

  /**
   * Held as a Provider rather than a Retrofit, so the Retrofit is requested when get runs, not
   * when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvidesApiInterfaceFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiInterface provideInstance(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs before the module call. Whatever that provider returns, shared
    // or fresh, is what the module receives.
    return proxyProvidesApiInterface(module, retrofitProvider.get());
  }

  public static RepositoryModule_ProvidesApiInterfaceFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvidesApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiInterface proxyProvidesApiInterface(RepositoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
