/*
 * Sets the ImageUrlProvider and UserManager fields of an AccountListViewBinder from two Dagger
 * providers. The constructor only stores the providers, and injectMembers calls get on each once
 * per call, assigning mediaResolver and then userManager. A null binder gets no assignment and a
 * NullPointerException instead.
 */
package com.dalvitro.cinematics.ui.lists;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListViewBinder_MembersInjector implements MembersInjector<AccountListViewBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  public AccountListViewBinder_MembersInjector(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider) {
    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AccountListViewBinder> create(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider) {
    return new AccountListViewBinder_MembersInjector(mediaResolverProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(AccountListViewBinder binder) {
    if (binder != null) {
      binder.mediaResolver = mediaResolverProvider.get();
      binder.userManager = userManagerProvider.get();
      return;
    }
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
