/*
 * Mutable model of one genre choice: a display name, a value string and whether it is selected.
 * The constructor and the setters reject a null name or value, so this class's code never lets
 * either become null. The selected flag is stored with no check.
 */
package com.dalvitro.cinematics.ui.items;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverGenreViewItem {
  private String name;
  private boolean selected;
  private String value;

  public DiscoverGenreViewItem(String name, String value, boolean selected) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(value, "value");
    this.name = name;
    this.value = value;
    this.selected = selected;
  }

  public final String getName() {
    return name;
  }

  public final boolean getSelected() {
    return selected;
  }

  public final String getValue() {
    return value;
  }

  public final void setName(String name) {
    Intrinsics.checkParameterIsNotNull(name, "<set-?>");
    this.name = name;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final void setValue(String value) {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.value = value;
  }
}
