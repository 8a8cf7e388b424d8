/*
 * Fills a TvShowAnticipatedFragment's userManager and tmdbService fields. The constructor or
 * create stores the two providers, and injectMembers pulls one value from each per call.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowAnticipatedFragment_MembersInjector
    implements MembersInjector<TvShowAnticipatedFragment> {

  /**
   * Source of the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Source of the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TvShowAnticipatedFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TvShowAnticipatedFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TvShowAnticipatedFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * Throws for a null fragment before any provider call; a later call overwrites both fields with
   * new get() results.
   */
  @Override public void injectMembers(TvShowAnticipatedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
