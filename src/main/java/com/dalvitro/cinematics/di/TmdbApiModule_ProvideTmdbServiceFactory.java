package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.tmdb.TmdbService;

import c.b.b.f_2;

import dagger.b.b_2;
import dagger.b.d_2;

import e.v;

import javax.inject.Provider;

/**
 * Factory for the TmdbService supplied by TmdbApiModule. No instance is kept here, so every get()
 * builds through the module again.
 */
public final class TmdbApiModule_ProvideTmdbServiceFactory implements b_2<TmdbService> {
  private final TmdbApiModule module;

  private final Provider<v> okHttpProvider;

  private final Provider<f_2> converterProvider;

  public TmdbApiModule_ProvideTmdbServiceFactory(
      TmdbApiModule module,
      Provider<v> okHttpProvider,
      Provider<f_2> converterProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public TmdbService get() {
    // The argument order, okHttpProvider then converterProvider, must match provideTmdbService's
    // parameters.
    TmdbService service = module.provideTmdbService(okHttpProvider.get(), converterProvider.get());
    d_2.b(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  public static b_2<TmdbService> create(
      TmdbApiModule module,
      Provider<v> okHttpProvider,
      Provider<f_2> converterProvider) {
    return new TmdbApiModule_ProvideTmdbServiceFactory(module, okHttpProvider, converterProvider);
  }
}
