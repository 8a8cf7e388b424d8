/*
 * Holds the three views of a title-and-credits row that TitleCreditViewBinder fills. Each view is
 * bound by id in the constructor with a kotterknife delegate. It is resolved on the first getter
 * call, using the property reference at that getter's index in $$delegatedProperties, which the
 * static block builds once.
 */
package com.dalvitro.cinematics.ui.titles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class TitleCreditViewHolder extends BaseViewHolder {

    private final kotlin.properties.ReadOnlyProperty container$delegate;

    private final kotlin.properties.ReadOnlyProperty creditText$delegate;

    private final kotlin.properties.ReadOnlyProperty title$delegate;

    public TitleCreditViewHolder(View view) {
		super(view);
        // All three bindings are required: if the row layout lacks title, credits or container,
        // the first getter call for that view throws instead of returning null.
        this.title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title);
        this.creditText$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.credits);
        this.container$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.container);
    }

	public final RelativeLayout getContainer() {
		// Index 2 is the container reference. Keep getter indices and static-block order in step,
		// or a missing-view error names the wrong property.
		return (RelativeLayout) this.container$delegate.getValue(this, $$delegatedProperties[2]);
	}

	public final TextView getCreditText() {
		return (TextView) this.creditText$delegate.getValue(this, $$delegatedProperties[1]);
	}

	public final TextView getTitle() {
		return (TextView) this.title$delegate.getValue(this, $$delegatedProperties[0]);
	}

	// Property references passed to the view delegates, indexed as used by the getters.
	static final KProperty[] $$delegatedProperties;

	static {
        // Slots are 0 title, 1 creditText and 2 container, matching the getters.
        KProperty[] delegatedProps = new KProperty[3];
        PropertyReference1Impl ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleCreditViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[0] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleCreditViewHolder.class), "creditText", "getCreditText()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[1] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleCreditViewHolder.class), "container", "getContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(ref);
        delegatedProps[2] = ref;
        $$delegatedProperties = delegatedProps;
    }

}
