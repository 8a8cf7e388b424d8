/*
 * Fills a ViewMoreBinder's two injectable fields, mediaResolver and userManager, from Dagger
 * providers. create simply wraps the constructor, and injectMembers calls get on each provider and
 * assigns the result. ViewMoreBinder's constructor relies on this through its data component.
 */
package com.dalvitro.cinematics.ui.viewmore;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMoreBinder_MembersInjector implements MembersInjector<ViewMoreBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  public ViewMoreBinder_MembersInjector(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider) {
    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ViewMoreBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider) {
    return new ViewMoreBinder_MembersInjector(mediaResolverProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(ViewMoreBinder instance) {
    // A null binder is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
