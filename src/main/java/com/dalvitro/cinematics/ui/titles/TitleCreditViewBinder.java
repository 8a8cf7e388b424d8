package com.dalvitro.cinematics.ui.titles;

import d.k.d.i;

import io.c0nnector.github.least.c_2;

public final class TitleCreditViewBinder extends c_2<TitleCreditViewHolder, TitleCreditListViewItem> {

    public TitleCreditViewBinder(Class<TitleCreditListViewItem> viewItem, Class<TitleCreditViewHolder> cls, int viewType) {
        super(viewItem, cls, viewType);
    }

	@Override
	public void onBindViewHolder(TitleCreditViewHolder holder, TitleCreditListViewItem viewItem, int position) {
        i.c(holder, "viewHolder");
        i.c(viewItem, "viewItem");
        holder.getTitle().setText(viewItem.getTitleText());
        String texts = viewItem.getCreditText();
        // With a null credit, setText is skipped and the credit view keeps whatever text it
        // already showed.
        if (texts != null) {
            holder.getCreditText().setText(texts);
        }
    }
}
