/*
 * Shows an actor's personal details, biography and image list inside a LinearLayout inflated from
 * XML. Dependencies are injected at construction unless the layout editor is rendering, and the
 * views are bound once inflation finishes. bind(actor) fills each text field, falling back to the
 * N/A string or hiding rows when data is missing, and turns the biography into text that collapses
 * and expands on tap. The second bind overload shows the image list only when there are images.
 */
package com.dalvitro.cinematics.ui.actor

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.ui.views.ActorImageListLayout
import com.dalvitro.cinematics.util.AppHelper
import javax.inject.Inject
import kotterknife.bindView

class ActorDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var tmdbService: TmdbService

    val container: RelativeLayout by bindView(R.id.actor_info_container)

    val labelActorDeathday: TextView by bindView(R.id.actor_death_static)

    val labelActorAge: TextView by bindView(R.id.actor_age_static)

    val actorDescription: TextView by bindView(R.id.actor_description)

    val actorBirthday: TextView by bindView(R.id.actor_birthday)

    val actorDeathday: TextView by bindView(R.id.actor_deathday)

    val actorAge: TextView by bindView(R.id.actor_age)

    val actorImages: ActorImageListLayout by bindView(R.id.actor_images_list)

    val actorLocation: TextView by bindView(R.id.actor_location)

    val actorHomepage: TextView by bindView(R.id.actor_homepage)

    val actorKnownAs: TextView by bindView(R.id.actor_known_as)

    val homepage: TextView by bindView(R.id.actor_homepage)

    // Inject the dependencies when not shown in the layout editor.
    init {
        if (!isInEditMode) {
            CinematicsApplication.fromContext(context).dataComponent.injectActorDetailsView(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun bind(actor: Actor) {
        container.visibility = View.VISIBLE
        val defString = resources.getString(R.string.NA)

        // Bind the information.
        if (actor.hasBirthday()) {
            // The age and its label become visible only when a birthday exists.
            actorBirthday.text = actor.formattedBirthday
            actorAge.text = actor.age
            actorAge.visibility = View.VISIBLE
            labelActorAge.visibility = View.VISIBLE
        } else {
            // Without a birthday, both fields show the N/A text and keep their current visibility.
            actorBirthday.text = defString
            actorAge.text = defString
        }

        if (actor.hasDeathDay()) {
            actorDeathday.text = actor.formattedDeathday
        } else {
            // A missing death date hides both the value and its label rather than showing N/A.
            actorDeathday.visibility = View.GONE
            labelActorDeathday.visibility = View.GONE
        }

        // Bind the location information.
        actorLocation.text = if (actor.hasBirthplace())
            actor.formattedBirthplace.trim()
        else
            defString

        // Bind the actor description.
        if (actor.hasBiography()) {
            // The biography is parsed as HTML, so its markup renders as styled text.
            actorDescription.text = Html.fromHtml(actor.biography)
            // tag holds the collapse state: true means limited to 4 lines, false means expanded.
            actorDescription.tag = true
            actorDescription.maxLines = 4
            actorDescription.ellipsize = TextUtils.TruncateAt.END
            actorDescription.isFocusable = true
            actorDescription.setOnClickListener {

                // Toggle between limited size and full-size.
                if (actorDescription.tag as Boolean) {
                    actorDescription.tag = false
                    // Expands to 50 lines; a second tap animates back to 4, with 200 passed
                    // through to AppHelper.animateMaxLines.
                    AppHelper.animateMaxLines(actorDescription, 50, 200)
                } else {
                    actorDescription.tag = true
                    AppHelper.animateMaxLines(actorDescription, 4, 200)
                }
            }
        } else {
            actorDescription.setText(R.string.NoBiographyEntered)
        }

        // Bind the homepage information.
        if (!actor.homepage.isNullOrEmpty()) {
            // Without a homepage, the field keeps the text it already has.
            actorHomepage.text = actor.homepage
        }

        // Bind the other aliases of the actor information.
        if (actor.alsoKnownAs.isNotEmpty()) {
            // Each alias is trimmed before joining, so [" Bob ", "Robert"] becomes "Bob, Robert".
            actorKnownAs.text = actor.alsoKnownAs.joinToString(", ", transform = TrimText)
        }
    }

    /*
     * Binds the images of the actor.
     */
    fun bind(thumbnails: List<String>, images: List<String>) {
        // An empty image list leaves the view untouched; images become imageUrls while thumbnails
        // are passed to build.
        if (!images.isEmpty()) {
            actorImages.visibility = View.VISIBLE
            actorImages.imageUrls = images
            actorImages.build(thumbnails)
        }
    }
}
