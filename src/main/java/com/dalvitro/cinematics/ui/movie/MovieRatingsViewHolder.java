package com.dalvitro.cinematics.ui.movie;

import android.view.View;

import com.dalvitro.cinematics.R;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * Holds the ratings container view for the movie ratings row.
 */
public final class MovieRatingsViewHolder extends a {
  static final f_2[] $$delegatedProperties;

  public final MovieRatingsView getContainer() {
    // Index 0 must match the container entry built in the static block.
    return (MovieRatingsView)this.containerDelegate.a(this, $$delegatedProperties[0]);
  }

  public MovieRatingsViewHolder(View itemView) {
    super(itemView);

    this.containerDelegate = kotterknife.a.i(this, R.id.ratings_container);
  }

  // Property references used by the view binding delegate.
  static {
    f_2[] array = new f_2[1];
    // The name and getter signature here must match getContainer.
    l container = new l(o.b(MovieRatingsViewHolder.class), "container", "getContainer()Lcom/dalvitro/cinematics/ui/movie/MovieRatingsView;");
    o.c(container);
    array[0] = container;
    $$delegatedProperties = array;
  }

  private final d.l.a containerDelegate;

}
