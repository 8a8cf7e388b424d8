package com.dalvitro.cinematics.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Gson supplied by DataModule. Nothing is cached here; the component wraps it in
 * DoubleCheck.
 */
public final class GsonFactory implements Factory<Gson> {
  private final DataModule module;

  public GsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson value = module.provideGson();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<Gson> create(DataModule module) {
    return new GsonFactory(module);
  }
}
