/*
 * Immutable description of a titled list of titles: the items, how many to take, a title, a click
 * listener, and optional title and background colors. The mask constructor replaces each argument
 * whose bit is set with a default, and the no-argument constructor sets all six bits.
 */
package com.dalvitro.cinematics.ui.items;

import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TitleListingViewItem {
  private final Integer BackgroundColor;
  private final View.OnClickListener Listener;
  private final List<TitleListViewItem> Items;
  private final int Take;
  private final Integer TitleColor;
  private final String Title;

  public TitleListingViewItem() {
    // 63 is 0x3F, so every default applies: an empty list, take -1, title "", and a null listener
    // and null colors.
    this(null, 0, null, null, null, null, 63, null);
  }

  public TitleListingViewItem(List<TitleListViewItem> items, int take, String title, View.OnClickListener listener, Integer titleColor, Integer backgroundColor) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    Items = items;
    Take = take;
    Title = title;
    TitleColor = titleColor;
    BackgroundColor = backgroundColor;
    Listener = listener;
  }

  public TitleListingViewItem(List items, int take, String title, View.OnClickListener listener, Integer titleColor, Integer backgroundColor, int mask, DefaultConstructorMarker marker) {
    // The bits map to the parameters in order: 0x1 items, 0x2 take, 0x4 title, 0x8 listener, 0x10
    // titleColor, 0x20 backgroundColor.
    this((mask & 0x1) != 0 ? CollectionsKt.emptyList() : items, (mask & 0x2) != 0 ? -1 : take, (mask & 0x4) != 0 ? "" : title, (mask & 0x8) != 0 ? null : listener, (mask & 0x10) != 0 ? null : titleColor, (mask & 0x20) != 0 ? null : backgroundColor);
  }

  public final Integer getBackgroundColor() {
    return BackgroundColor;
  }

  public final List<TitleListViewItem> getItems() {
    return Items;
  }

  public final View.OnClickListener getListener() {
    return Listener;
  }

  public final int getTake() {
    return Take;
  }

  public final String getTitle() {
    return Title;
  }

  public final Integer getTitleColor() {
    return TitleColor;
  }
}
