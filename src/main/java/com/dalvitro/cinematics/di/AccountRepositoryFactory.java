/*
 * Adapts AccountModule.provideWatchlistStore to Dagger's Factory: get() resolves a Realm and a
 * TmdbService, passes both to the module and returns the store it builds, throwing
 * NullPointerException with the given message if that result is null.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Factory for the WatchlistStore supplied by AccountModule. Every get() reads both providers again
 * and asks the module again.
 */
public final class AccountRepositoryFactory implements Factory<WatchlistStore> {
  private final AccountModule module;

  /**
   * Each Realm resolved here ends up owned by the returned store, whose close() closes it; a store
   * dropped without close() keeps that Realm reference open.
   */
  private final Provider<Realm> realmProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public AccountRepositoryFactory(AccountModule module, Provider<Realm> realmProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  @Override
  public WatchlistStore get() {
    WatchlistStore value = module.provideWatchlistStore(realmProvider.get(), tmdbServiceProvider.get());
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<WatchlistStore> create(AccountModule module, Provider<Realm> realmProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new AccountRepositoryFactory(module, realmProvider, tmdbServiceProvider);
  }
}
