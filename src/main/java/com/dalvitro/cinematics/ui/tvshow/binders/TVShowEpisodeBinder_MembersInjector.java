/*
 * Dagger member injector for TVShowEpisodeBinder: it stores the two providers given at
 * construction and, on each injectMembers call, assigns one value from each to the binder's
 * mediaResolver and userManager fields.
 */
package com.dalvitro.cinematics.ui.tvshow.binders;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowEpisodeBinder_MembersInjector implements MembersInjector<TVShowEpisodeBinder> {

  /**
   * Supplies the binder's mediaResolver field.
   */
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  /**
   * Supplies the binder's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  public TVShowEpisodeBinder_MembersInjector(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider) {

    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<TVShowEpisodeBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider) {
    return new TVShowEpisodeBinder_MembersInjector(mediaResolverProvider, userManagerProvider);
  }

  /**
   * A null binder throws before either provider is called; otherwise each provider is asked once
   * per call.
   */
  @Override public void injectMembers(TVShowEpisodeBinder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
