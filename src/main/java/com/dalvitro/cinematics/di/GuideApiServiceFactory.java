/*
 * Turns GuideApiModule's provider method into a Dagger Factory: get() reads the HTTP client and
 * the Gson from their providers and passes them to the module, which builds the service.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.api.TheMovieGuideService;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the TheMovieGuideService supplied by GuideApiModule. No instance is kept here; the
 * component wraps it in DoubleCheck.
 */
public final class GuideApiServiceFactory implements Factory<TheMovieGuideService> {
  private final GuideApiModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Gson> converterProvider;

  public GuideApiServiceFactory(GuideApiModule module, Provider<OkHttpClient> okHttpProvider, Provider<Gson> converterProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public TheMovieGuideService get() {
    // Both providers are read on every call, client first and then Gson, and the module builds a
    // new RestAdapter each time.
    TheMovieGuideService value = module.provideTheMovieGuideService(okHttpProvider.get(), converterProvider.get());
    // A null from the module fails here with a NullPointerException carrying this message, before
    // it can be injected.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<TheMovieGuideService> create(GuideApiModule module, Provider<OkHttpClient> okHttpProvider, Provider<Gson> converterProvider) {
    return new GuideApiServiceFactory(module, okHttpProvider, converterProvider);
  }
}
