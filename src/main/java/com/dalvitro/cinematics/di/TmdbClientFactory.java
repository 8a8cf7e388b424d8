/*
 * Hands AppModule's ImageUrlProvider to Dagger as a Factory, passing each get() to the one module
 * it holds.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ImageUrlProvider supplied by AppModule. Every get() asks the module again.
 */
public final class TmdbClientFactory implements Factory<ImageUrlProvider> {
  private final AppModule module;

  public TmdbClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageUrlProvider get() {
    ImageUrlProvider value = module.provideImageUrlProvider();
    // A null from provideImageUrlProvider fails here with a NullPointerException before it reaches
    // any injection site.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<ImageUrlProvider> create(AppModule module) {
    return new TmdbClientFactory(module);
  }
}
