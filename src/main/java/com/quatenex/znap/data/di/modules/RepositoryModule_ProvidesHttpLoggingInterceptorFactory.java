/*
 * Supplies OkHttp's HttpLoggingInterceptor to Dagger through
 * RepositoryModule.providesHttpLoggingInterceptor. It takes no other dependencies. get forwards
 * through provideInstance to the proxy, which rejects a null result.
 */
package com.quatenex.znap.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RepositoryModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesHttpLoggingInterceptorFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(RepositoryModule module) {
    return proxyProvidesHttpLoggingInterceptor(module);
  }

  public static RepositoryModule_ProvidesHttpLoggingInterceptorFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesHttpLoggingInterceptorFactory(module);
  }

  /**
   * As the message states, the provides method is not nullable, so checkNotNull raises
   * NullPointerException rather than letting null be injected.
   */
  public static HttpLoggingInterceptor proxyProvidesHttpLoggingInterceptor(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providesHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
