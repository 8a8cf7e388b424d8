/*
 * Fills the four injected fields of an AccountListItemViewBinder from Dagger providers. create and
 * the constructor only store the providers. The lookup happens in injectMembers, which calls get
 * on each provider once per call, so what each binder receives depends on how each provider is
 * scoped.
 */
package com.dalvitro.cinematics.ui.lists;

import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListItemViewBinder_MembersInjector implements MembersInjector<AccountListItemViewBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameters come in the order media resolver, user manager, TMDB service, ratings store, which
   * differs from the order the fields are declared in, so callers must match this signature.
   */
  public AccountListItemViewBinder_MembersInjector(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider, Provider<RatingsStore> ratingsManagerProvider) {
    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  public static MembersInjector<AccountListItemViewBinder> create(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider, Provider<RatingsStore> ratingsManagerProvider) {
    return new AccountListItemViewBinder_MembersInjector(mediaResolverProvider, userManagerProvider, tmdbServiceProvider, ratingsManagerProvider);
  }

  @Override
  public void injectMembers(AccountListItemViewBinder binder) {
    // A null binder gets none of the assignments and ends in a NullPointerException.
    if (binder != null) {
      binder.mediaResolver = mediaResolverProvider.get();
      binder.userManager = userManagerProvider.get();
      binder.tmdbService = tmdbServiceProvider.get();
      binder.ratingsManager = ratingsManagerProvider.get();
      return;
    }
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
