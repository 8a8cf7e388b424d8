/*
 * Immutable model of one release date: an int type, a LocalDate from the threetenbp backport and a
 * country string. A null date or country is rejected, while the type is stored as given.
 */
package com.dalvitro.cinematics.ui.items;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class ReleaseDateViewItem {
  private final String country;
  private final LocalDate date;
  private final int type;

  public ReleaseDateViewItem(int type, LocalDate date, String country) {
    Intrinsics.checkParameterIsNotNull(date, "date");
    Intrinsics.checkParameterIsNotNull(country, "country");
    this.type = type;
    this.date = date;
    this.country = country;
  }

  public final String getCountry() {
    return country;
  }

  public final LocalDate getDate() {
    return date;
  }

  public final int getType() {
    return type;
  }
}
