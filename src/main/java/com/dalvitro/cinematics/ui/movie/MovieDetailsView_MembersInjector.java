/*
 * Dagger members injector for MovieDetailsView that holds one TmdbService provider. On each
 * injectMembers call, after rejecting a null target, it resolves that provider once and assigns
 * the result directly to the view's tmdbService field.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieDetailsView_MembersInjector implements MembersInjector<MovieDetailsView> {
  private final Provider<TmdbService> tmdbServiceProvider;

  public MovieDetailsView_MembersInjector(Provider<TmdbService> tmdbServiceProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<MovieDetailsView> create(Provider<TmdbService> tmdbServiceProvider) {
    return new MovieDetailsView_MembersInjector(tmdbServiceProvider);
  }

  @Override
  public void injectMembers(MovieDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
