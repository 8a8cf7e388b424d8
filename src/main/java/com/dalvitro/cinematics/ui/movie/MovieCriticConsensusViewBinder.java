/*
 * Binds a MovieCriticConsensusItem into its view holder by setting the consensus text and choosing
 * a rating drawable. It is registered with a Binder base that is keyed by item class, holder class
 * and view type.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.R;

import io.c0nnector.github.least.Binder;

public final class MovieCriticConsensusViewBinder extends Binder<MovieCriticConsensusViewHolder, MovieCriticConsensusItem> {

    @Override
    public void onBindViewHolder(MovieCriticConsensusViewHolder view, MovieCriticConsensusItem item, int position) {
        view.getConsensus().setText(item.getConsensus());

        // Only Fresh, Rotten and CertifiedFresh set an image, and any other rating leaves the
        // image view as it is. Switching on a null rating throws NullPointerException.
        switch (item.getRating()) {
            case Fresh:
                view.getImage().setImageResource(R.drawable.critics_score_fresh);
                break;
            case Rotten:
                view.getImage().setImageResource(R.drawable.critics_score_rotten);
                break;
            case CertifiedFresh:
                view.getImage().setImageResource(R.drawable.certified_fresh_logo_textless);
                break;
        }
    }

    public MovieCriticConsensusViewBinder(Class<MovieCriticConsensusItem> consensus, Class<MovieCriticConsensusViewHolder> cls, int viewType) {
        super(consensus, cls, viewType);
    }
}
