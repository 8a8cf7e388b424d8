/*
 * Supplies RatingsStore instances to Dagger by handing three provided dependencies to
 * RatingsModule.provideRatingsRepository. Nothing is built at construction. Each get() call pulls
 * fresh values from all three providers, calls the module once and rejects a null result.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RatingsModule_ProvideRatingsFactory implements Factory<RatingsStore> {
  private final RatingsModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> omdbClientProvider;

  public RatingsModule_ProvideRatingsFactory(
      RatingsModule module,
      Provider<Realm> realmProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> omdbClientProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.userManagerProvider = userManagerProvider;
    this.omdbClientProvider = omdbClientProvider;
  }

  @Override
  public RatingsStore get() {
    // Java evaluates the arguments left to right, so the Realm provider is asked first, then the
    // UserManager provider, then omdbClientProvider, which yields a WatchlistStore.
    RatingsStore ratings =
        module.provideRatingsRepository(
            realmProvider.get(), userManagerProvider.get(), omdbClientProvider.get());
    // A null from the module is never returned: checkNotNull throws NullPointerException carrying
    // this message.
    Preconditions.checkNotNull(ratings, "Cannot return null from a non-@Nullable @Provides method");
    return ratings;
  }

  public static Factory<RatingsStore> create(
      RatingsModule module,
      Provider<Realm> realmProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> omdbClientProvider) {
    return new RatingsModule_ProvideRatingsFactory(
        module, realmProvider, userManagerProvider, omdbClientProvider);
  }
}
