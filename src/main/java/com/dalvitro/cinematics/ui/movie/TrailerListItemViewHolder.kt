/*
 * View holder for a trailer row, binding the thumbnail and title views by id lazily when
 * TrailerListItemViewBinder first uses them.
 */
package com.dalvitro.cinematics.ui.movie

import android.view.View
import android.widget.TextView
import butterknife.bindView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.UrlImageView
import io.c0nnector.github.least.BaseViewHolder

class TrailerListItemViewHolder(itemView: View) : BaseViewHolder(itemView){
    val image: UrlImageView by bindView(R.id.trailer_image)
    val title: TextView by bindView(R.id.trailer_title)
}
