package com.dalvitro.cinematics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

/**
 * Factory for the Realm supplied by AppModule. Every get() asks the module again, so each store
 * built on it gets its own Realm instance.
 */
public final class RealmFactory implements Factory<Realm> {
  private final AppModule module;

  public RealmFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    Realm value = module.provideRealm();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<Realm> create(AppModule module) {
    return new RealmFactory(module);
  }
}
