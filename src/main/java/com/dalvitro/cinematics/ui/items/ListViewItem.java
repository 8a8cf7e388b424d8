/*
 * Base for list items that carry a ListType and report a view type from it: 1 when the ListType
 * shows a grid, otherwise 0. The no-argument constructor uses the mask form with bit 1 set, so it
 * gets a new ListType built with false.
 */
package com.dalvitro.cinematics.ui.items;

import com.dalvitro.cinematics.ui.ListType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.c0nnector.github.least.ItemViewType;

public abstract class ListViewItem implements ItemViewType {
  private ListType listType;

  public ListViewItem() {
    this(null, 1, null);
  }

  public ListViewItem(ListType listType) {
    Intrinsics.checkParameterIsNotNull(listType, "listType");
    this.listType = listType;
  }

  public ListViewItem(ListType listType, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? new ListType(false) : listType);
  }

  public final ListType getListType() {
    return listType;
  }

  @Override
  public int getViewType() {
    return listType.getShowGrid() ? 1 : 0;
  }

  public final void setListType(ListType listType) {
    Intrinsics.checkParameterIsNotNull(listType, "<set-?>");
    this.listType = listType;
  }
}
