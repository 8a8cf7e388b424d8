/*
 * Adapts AccountModule.provideFavoritesStore to Dagger's Factory: get() takes a Realm from
 * realmProvider and passes it to the module, which wraps it in a RealmFavoritesStore; a null
 * result fails with NullPointerException.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.data.FavoritesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Factory for the FavoritesStore supplied by AccountModule. Every get() reads realmProvider again and
 * asks the module again.
 */
public final class AccountStoreFactory implements Factory<FavoritesStore> {
  private final AccountModule module;

  private final Provider<Realm> realmProvider;

  public AccountStoreFactory(AccountModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public FavoritesStore get() {
    // AppModule's provider calls Realm.getDefaultInstance each time, so each store takes another
    // reference to the default Realm on the calling thread.
    FavoritesStore value = module.provideFavoritesStore(realmProvider.get());
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<FavoritesStore> create(AccountModule module, Provider<Realm> realmProvider) {
    return new AccountStoreFactory(module, realmProvider);
  }
}
