/*
 * Hands FileCompress instances to Dagger from ApplicationModule.provideFileCompress. get,
 * provideInstance and the proxy method form one chain. Nothing is cached here, so each get call
 * reaches the module again.
 */
package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.helper.filecompress.FileCompress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFileCompressFactory implements Factory<FileCompress> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileCompressFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileCompress get() {
    return provideInstance(module);
  }

  public static FileCompress provideInstance(ApplicationModule module) {
    return proxyProvideFileCompress(module);
  }

  /**
   * create only stores the module and calls nothing on it; the module is first used when get runs.
   */
  public static ApplicationModule_ProvideFileCompressFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileCompressFactory(module);
  }

  public static FileCompress proxyProvideFileCompress(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideFileCompress(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
