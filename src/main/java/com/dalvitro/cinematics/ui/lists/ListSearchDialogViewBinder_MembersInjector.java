/*
 * Dagger members injector that fills the three injectable fields of a ListSearchDialogViewBinder
 * from providers. The constructor and the static create factory only store the providers and
 * resolve nothing. Each call to injectMembers asks every provider for a value once and writes it
 * straight into the target's fields, so calling it again replaces all three.
 */
package com.dalvitro.cinematics.ui.lists;

import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListSearchDialogViewBinder_MembersInjector implements MembersInjector<ListSearchDialogViewBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  public ListSearchDialogViewBinder_MembersInjector(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  public static MembersInjector<ListSearchDialogViewBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    return new ListSearchDialogViewBinder_MembersInjector(
        mediaResolverProvider, userManagerProvider, ratingsManagerProvider);
  }

  @Override
  public void injectMembers(ListSearchDialogViewBinder instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get returns whatever the provider's binding yields, which can be a shared or a fresh
    // instance.
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
  }
}
