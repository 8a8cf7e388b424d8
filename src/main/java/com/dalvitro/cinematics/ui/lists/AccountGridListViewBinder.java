/*
 * Binder for account list items shown as a grid, which passes all its arguments unchanged to
 * AccountListItemViewBinder. Its only change is the view type, 1, which matches the value
 * ListViewItem.getViewType returns when the ListType shows a grid.
 */
package com.dalvitro.cinematics.ui.lists;

import android.content.Context;

import com.dalvitro.cinematics.ui.items.TitleListViewItem;
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountGridListViewBinder extends AccountListItemViewBinder {
  public AccountGridListViewBinder(Context context, Class<TitleListViewItem> viewItem, Class<TitleListItemViewHolder> cls, int layoutId, ItemDetail listItem, Function1<? super Integer, Unit> removeAction, Function0<Unit> updateAction) {
    super(context, viewItem, cls, layoutId, listItem, removeAction, updateAction);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
