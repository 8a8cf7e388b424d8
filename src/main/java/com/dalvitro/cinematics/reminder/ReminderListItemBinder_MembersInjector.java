/*
 * Fills the two injected fields of a ReminderListItemBinder from their providers. It writes the
 * public fields directly and asks both providers again on every injectMembers call.
 */
package com.dalvitro.cinematics.reminder;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderListItemBinder_MembersInjector
    implements MembersInjector<ReminderListItemBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  public ReminderListItemBinder_MembersInjector(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider) {
    this.mediaResolverProvider = mediaResolverProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(ReminderListItemBinder instance) {
    // A null target fails fast with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  /**
   * Static creator with the same effect as the constructor; it builds nothing from the providers.
   */
  public static MembersInjector<ReminderListItemBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider) {
    return
        new ReminderListItemBinder_MembersInjector(
            mediaResolverProvider, userManagerProvider);
  }
}
