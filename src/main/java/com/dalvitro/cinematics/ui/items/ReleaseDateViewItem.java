package com.dalvitro.cinematics.ui.items;

import kotlin.jvm.internal.Intrinsics;

import g.a.a.f_2;

/**
 * Immutable. date and country are null-checked at construction; type is stored as given.
 */
public final class ReleaseDateViewItem {
  private final String country;
  private final f_2 date;
  private final int type;

  public ReleaseDateViewItem(int type, f_2 date, String country) {
    Intrinsics.checkParameterIsNotNull(date, "date");
    Intrinsics.checkParameterIsNotNull(country, "country");
    this.type = type;
    this.date = date;
    this.country = country;
  }

  public final String getCountry() {
    return country;
  }

  public final f_2 getDate() {
    return date;
  }

  public final int getType() {
    return type;
  }
}
