/*
 * Dagger members injector for MovieGridListItemUpcomingViewBinder, used when the binder's
 * constructor asks the data component to inject it. It stores two providers and, per injectMembers
 * call, resolves each once into the binder's public mediaResolver and userManager fields.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieGridListItemUpcomingViewBinder_MembersInjector
    implements MembersInjector<MovieGridListItemUpcomingViewBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  public MovieGridListItemUpcomingViewBinder_MembersInjector(
      Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider) {
    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MovieGridListItemUpcomingViewBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider) {
    return new MovieGridListItemUpcomingViewBinder_MembersInjector(
        mediaResolverProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(MovieGridListItemUpcomingViewBinder instance) {
    // Fails on a null target before resolving anything, so neither field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
