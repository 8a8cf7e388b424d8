/*
 * Copies a TitleCreditListViewItem into a TitleCreditViewHolder each time a row is bound, writing
 * the title first and then the credit text.
 */
package com.dalvitro.cinematics.ui.titles;

import kotlin.jvm.internal.Intrinsics;

import io.c0nnector.github.least.Binder;

public final class TitleCreditViewBinder extends Binder<TitleCreditViewHolder, TitleCreditListViewItem> {

    public TitleCreditViewBinder(Class<TitleCreditListViewItem> viewItem, Class<TitleCreditViewHolder> cls, int viewType) {
        super(viewItem, cls, viewType);
    }

	@Override
	public void onBindViewHolder(TitleCreditViewHolder holder, TitleCreditListViewItem viewItem, int position) {
        // A null holder or item stops with an exception before any view is touched.
        Intrinsics.checkParameterIsNotNull(holder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
        holder.getTitle().setText(viewItem.getTitleText());
        String texts = viewItem.getCreditText();
        // With a null credit, the credit view is cleared so no text from an earlier item
        // remains.
        if (texts != null) {
            holder.getCreditText().setText(texts);
        } else {
            holder.getCreditText().setText("");
        }
    }
}
