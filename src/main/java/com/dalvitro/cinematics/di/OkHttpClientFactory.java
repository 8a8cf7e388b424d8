package com.dalvitro.cinematics.di;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the OkHttpClient supplied by DataModule. Nothing is cached here; the component wraps
 * it in DoubleCheck.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public OkHttpClientFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient value = module.provideOkHttpClient();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<OkHttpClient> create(DataModule module) {
    return new OkHttpClientFactory(module);
  }
}
