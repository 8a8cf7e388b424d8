package com.dalvitro.cinematics.ui.titles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

public final class TitleCreditViewHolder extends a {

    private final d.l.a container$delegate;

    private final d.l.a creditText$delegate;

    private final d.l.a title$delegate;

    /**
     * The view must contain the ids title, credits and container, and all three are bound through
     * i.
     */
    public TitleCreditViewHolder(View view) {
		super(view);
        this.title$delegate = kotterknife.a.i(this, R.id.title);
        this.creditText$delegate = kotterknife.a.i(this, R.id.credits);
        this.container$delegate = kotterknife.a.i(this, R.id.container);
    }

	/**
	 * The indexes 0 title, 1 creditText and 2 container must match the order in which the static
	 * block fills the array.
	 */
	public final RelativeLayout getContainer() {
		return (RelativeLayout) this.container$delegate.a(this, $$delegatedProperties[2]);
	}

	public final TextView getCreditText() {
		return (TextView) this.creditText$delegate.a(this, $$delegatedProperties[1]);
	}

	public final TextView getTitle() {
		return (TextView) this.title$delegate.a(this, $$delegatedProperties[0]);
	}

	// Property references passed to the view delegates, indexed as used by the getters.
	static final f_2[] $$delegatedProperties;

	static {
        // Three slots, one per delegated view. Reordering them means changing the index used in
        // every getter.
        f_2[] delegatedProps = new f_2[3];
        l ref = new l(o.b(TitleCreditViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[0] = ref;
        ref = new l(o.b(TitleCreditViewHolder.class), "creditText", "getCreditText()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[1] = ref;
        ref = new l(o.b(TitleCreditViewHolder.class), "container", "getContainer()Landroid/widget/RelativeLayout;");
        o.c(ref);
        delegatedProps[2] = ref;
        $$delegatedProperties = delegatedProps;
    }

}
