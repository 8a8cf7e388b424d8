package com.dalvitro.cinematics.ui.tvshow.holders;

import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * Represents a ViewHolder used to show the view for a TV Show Episode.
 */
public final class TVShowEpisodeViewHolder extends a {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final f_2[] $$delegatedProperties;

    /**
     * The number text view.
     */
    private final d.l.a number$delegate = kotterknife.a.i(this, R.id.episode_number);

    /**
     * The episode thumbnail.
     */
    private final d.l.a image$delegate = kotterknife.a.i(this, R.id.episode_image);

    /**
     * The episode title.
     */
    private final d.l.a title$delegate = kotterknife.a.i(this, R.id.episode_name);

    /**
     * The episode overview.
     */
    private final d.l.a overview$delegate = kotterknife.a.i(this, R.id.episode_overview);

    /**
     * Additional information about the episode.
     */
    private final d.l.a additional$delegate = kotterknife.a.i(this, R.id.episode_additional);


    static {
        // Slots follow field declaration order: number 0, image 1, title 2, overview 3, additional
        // 4. Each getter reads its own slot, so inserting or reordering a property means changing
        // this block and the getter indices together.
        f_2[] properties = new f_2[5];
        l numberProperty = new l(o.b(TVShowEpisodeViewHolder.class), "number", "getNumber()Landroid/widget/TextView;");
        o.c(numberProperty);
        properties[0] = numberProperty;
        l imageProperty = new l(o.b(TVShowEpisodeViewHolder.class), "image",
                "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        o.c(imageProperty);
        properties[1] = imageProperty;
        l titleProperty = new l(o.b(TVShowEpisodeViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        o.c(titleProperty);
        properties[2] = titleProperty;
        l overviewProperty = new l(o.b(TVShowEpisodeViewHolder.class), "overview", "getOverview()Landroid/widget/TextView;");
        o.c(overviewProperty);
        properties[3] = overviewProperty;
        l additionalProperty = new l(o.b(TVShowEpisodeViewHolder.class), "additional", "getAdditional()Landroid/widget/TextView;");
        o.c(additionalProperty);
        properties[4] = additionalProperty;
        $$delegatedProperties = properties;
    }


    /**
     * Constructor of the TVShowEpisodeViewHolder.
     *
     * @param itemView the view for the holder.
     */
    public TVShowEpisodeViewHolder(final View itemView) {
        super(itemView);
    }


    /**
     * additional is declared last, so it uses slot 4 even though its getter comes first.
     */
    public final TextView getAdditional() {
        return (TextView) this.additional$delegate.a(this, $$delegatedProperties[4]);
    }


    /**
     * image is the only view here not cast to TextView. The view under episode_image must be a
     * UrlImageView or the cast fails.
     */
    public final UrlImageView getImage() {
        return (UrlImageView) this.image$delegate.a(this, $$delegatedProperties[1]);
    }


    public final TextView getNumber() {
        return (TextView) this.number$delegate.a(this, $$delegatedProperties[0]);
    }


    /**
     * number, title, overview and additional are all TextViews. If two of their indices were
     * swapped, the cast would still succeed and the wrong view would come back silently.
     */
    public final TextView getOverview() {
        return (TextView) this.overview$delegate.a(this, $$delegatedProperties[3]);
    }


    public final TextView getTitle() {
        return (TextView) this.title$delegate.a(this, $$delegatedProperties[2]);
    }
}
