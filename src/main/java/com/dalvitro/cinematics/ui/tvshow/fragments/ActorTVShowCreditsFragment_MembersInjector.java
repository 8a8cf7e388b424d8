/*
 * Gives an ActorTVShowCreditsFragment its user manager: the single provider passed in at
 * construction is stored, and each injectMembers call assigns one value from it to the fragment.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActorTVShowCreditsFragment_MembersInjector
    implements MembersInjector<ActorTVShowCreditsFragment> {

  /**
   * Source of the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  public ActorTVShowCreditsFragment_MembersInjector(
      Provider<UserManager> userManagerProvider) {

    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ActorTVShowCreditsFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new ActorTVShowCreditsFragment_MembersInjector(userManagerProvider);
  }

  /**
   * Throws on a null fragment before the provider is touched; a later call overwrites the field
   * with a fresh get().
   */
  @Override public void injectMembers(ActorTVShowCreditsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }
}
