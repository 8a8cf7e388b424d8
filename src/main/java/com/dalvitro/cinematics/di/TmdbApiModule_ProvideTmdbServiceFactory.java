/*
 * Supplies TmdbService to Dagger by passing an OkHttpClient and a Gson, each taken from its
 * provider, to TmdbApiModule.provideTmdbService.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.tmdb.TmdbService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

public final class TmdbApiModule_ProvideTmdbServiceFactory implements Factory<TmdbService> {
  private final TmdbApiModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Gson> converterProvider;

  public TmdbApiModule_ProvideTmdbServiceFactory(
      TmdbApiModule module,
      Provider<OkHttpClient> okHttpProvider,
      Provider<Gson> converterProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public TmdbService get() {
    // Both providers are queried on every get() call, client first, and the factory keeps no built
    // service between calls.
    TmdbService service = module.provideTmdbService(okHttpProvider.get(), converterProvider.get());
    // A null service is not returned: checkNotNull throws NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  /**
   * Static entry point with the same effect as the constructor; it only stores the references and
   * builds nothing.
   */
  public static Factory<TmdbService> create(
      TmdbApiModule module,
      Provider<OkHttpClient> okHttpProvider,
      Provider<Gson> converterProvider) {
    return new TmdbApiModule_ProvideTmdbServiceFactory(module, okHttpProvider, converterProvider);
  }
}
