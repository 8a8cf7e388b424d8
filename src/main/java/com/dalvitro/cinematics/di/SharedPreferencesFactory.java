/*
 * Hands AppModule's SharedPreferences to Dagger as a Factory, holding only the module it delegates
 * to.
 */
package com.dalvitro.cinematics.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SharedPreferences supplied by AppModule. Every get() asks the module again.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public SharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences value = module.provideSharedPreferences();
    // A null from provideSharedPreferences stops injection here with a NullPointerException
    // carrying this message.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  /**
   * Does the same as the constructor, as a static entry point for building the graph.
   */
  public static Factory<SharedPreferences> create(AppModule module) {
    return new SharedPreferencesFactory(module);
  }
}
