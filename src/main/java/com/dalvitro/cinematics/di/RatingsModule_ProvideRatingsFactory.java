package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;

import dagger.b.b_2;
import dagger.b.d_2;

import io.realm.m;

import javax.inject.Provider;

/**
 * Factory for the RatingsStore supplied by RatingsModule. Nothing is cached here, so every get()
 * asks the module again.
 */
public final class RatingsModule_ProvideRatingsFactory implements b_2<RatingsStore> {
  private final RatingsModule module;

  private final Provider<m> realmProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Holds WatchlistStore instances despite its name. Its value is the third argument to
   * provideRatingsRepository.
   */
  private final Provider<WatchlistStore> omdbClientProvider;

  public RatingsModule_ProvideRatingsFactory(
      RatingsModule module,
      Provider<m> realmProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> omdbClientProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.userManagerProvider = userManagerProvider;
    this.omdbClientProvider = omdbClientProvider;
  }

  @Override
  public RatingsStore get() {
    // All three providers are read on each call, in the order the module method expects them:
    // realm, user manager, then omdbClientProvider.
    RatingsStore ratings =
        module.provideRatingsRepository(
            realmProvider.get(), userManagerProvider.get(), omdbClientProvider.get());
    d_2.b(ratings, "Cannot return null from a non-@Nullable @Provides method");
    return ratings;
  }

  public static b_2<RatingsStore> create(
      RatingsModule module,
      Provider<m> realmProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> omdbClientProvider) {
    return new RatingsModule_ProvideRatingsFactory(
        module, realmProvider, userManagerProvider, omdbClientProvider);
  }
}
