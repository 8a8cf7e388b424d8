/*
 * Fills four fields of a RemindersFragment, userManager, tmdbService, reminderManager and
 * mediaResolver, from Dagger providers held since construction, where mediaResolver is fed by a
 * provider of ImageUrlProvider. Each injectMembers call queries all four providers in turn.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.reminder.ReminderManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemindersFragmentInjector implements MembersInjector<RemindersFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<ImageUrlProvider> mediaResolverProvider;

  /**
   * Providers are stored as given with no null checks; a null one only fails later, when
   * injectMembers calls get on it.
   */
  public RemindersFragmentInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<ImageUrlProvider> mediaResolverProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.mediaResolverProvider = mediaResolverProvider;
  }

  public static MembersInjector<RemindersFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<ImageUrlProvider> mediaResolverProvider) {
    return new RemindersFragmentInjector(
        userManagerProvider, tmdbServiceProvider, reminderManagerProvider, mediaResolverProvider);
  }

  @Override
  public void injectMembers(RemindersFragment instance) {
    // A null fragment throws here, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order; if a later provider throws, the fields set before it
    // stay assigned.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.reminderManager = reminderManagerProvider.get();
    instance.mediaResolver = mediaResolverProvider.get();
  }
}
