/*
 * Dagger members injector that fills AccountHeaderView.userManager from a provider; create only
 * wraps the constructor, and injectMembers rejects a null target with a NullPointerException
 * before assigning.
 */
package com.dalvitro.cinematics.ui.views;

import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountHeaderView_MembersInjector
    implements MembersInjector<AccountHeaderView> {
  private final Provider<UserManager> userManagerProvider;

  public AccountHeaderView_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AccountHeaderView> create(
      Provider<UserManager> userManagerProvider) {
    return new AccountHeaderView_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(AccountHeaderView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call is made for each injection, so whether views share one UserManager depends
    // on the provider's scope.
    instance.userManager = userManagerProvider.get();
  }
}
