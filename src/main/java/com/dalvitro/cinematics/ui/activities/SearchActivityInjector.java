/*
 * Populates a SearchActivity's userManager field with the value of a SharedPreferencesStore
 * Provider stored at construction.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivityInjector implements MembersInjector<SearchActivity> {
  private final Provider<SharedPreferencesStore> userManagerProvider;

  public SearchActivityInjector(Provider<SharedPreferencesStore> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SharedPreferencesStore> userManagerProvider) {
    return new SearchActivityInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Null is rejected before the provider runs, so no lookup happens for a call that will throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }
}
