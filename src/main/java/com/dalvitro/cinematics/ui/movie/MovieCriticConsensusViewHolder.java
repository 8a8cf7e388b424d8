/*
 * View holder for the critic consensus row that exposes a title text, a consensus text and a
 * rating image. It looks them up by id through kotterknife property delegates. Each getter hands
 * its delegate both this holder and a KProperty descriptor from a shared static array.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.cinematics.R;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MovieCriticConsensusViewHolder extends BaseViewHolder {

  /**
   * Built once in the static initializer, before any instance exists. Index 0 is consensusTitle, 1
   * is consensus and 2 is image, matching the getters.
   */
  static final KProperty[] delegatedProperties;

  public final TextView getConsensusTitle() {
    return (TextView) this.consensusTitleDelegate.getValue(this, delegatedProperties[0]);
  }

  public final TextView getConsensus() {
    return (TextView) this.consensusDelegate.getValue(this, delegatedProperties[1]);
  }

  public final ImageView getImage() {
    return (ImageView) this.imageDelegate.getValue(this, delegatedProperties[2]);
  }

  /**
   * bindView defers the findViewById lookup until first access. It fails if the layout lacks the
   * id, so all three ids must exist in the row layout.
   */
  private final ReadOnlyProperty consensusTitleDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.consensus_title);

  private final ReadOnlyProperty consensusDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.consensus);

  private final ReadOnlyProperty imageDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.consensus_tomatometer);

  // Property descriptors passed to the view delegates.
  static
  {
    // The descriptor name and JVM signature strings describe the matching getters, so renaming a
    // getter means updating its string here too.
    PropertyReference1Impl consensusTitleReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieCriticConsensusViewHolder.class), "consensusTitle", "getConsensusTitle()Landroid/widget/TextView;");
    delegatedProperties = new KProperty[] { Reflection.property1(consensusTitleReference), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieCriticConsensusViewHolder.class), "consensus", "getConsensus()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieCriticConsensusViewHolder.class), "image", "getImage()Landroid/widget/ImageView;")) };
  }

  public MovieCriticConsensusViewHolder(View itemView) {
    super(itemView);
  }
}
