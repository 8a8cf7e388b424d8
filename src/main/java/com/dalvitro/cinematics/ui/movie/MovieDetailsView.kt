/*
 * Fills a movie details layout with budget, revenue, directors, production companies, original
 * title and language, homepage, a collapsible overview and a horizontal list of release dates.
 * Construction requests dependency injection except in the layout editor, ButterKnife binds after
 * inflation, and it is unbound when the view is detached. bind(movie) writes every field and
 * builds a fresh release-date adapter. It then subscribes to the extras observable of the hosting
 * MovieDetailsActivity, whose DVD date can append an entry through addDvdReleaseDate.
 */
package com.dalvitro.cinematics.ui.movie

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.binders.ReleaseDateListViewBinder
import com.dalvitro.cinematics.ui.decoration.SpacingDecoration
import com.dalvitro.cinematics.ui.holders.ReleaseDateViewHolder
import com.dalvitro.cinematics.ui.items.ReleaseDateViewItem
import com.dalvitro.cinematics.util.AppHelper
import com.dalvitro.cinematics.util.DimensionUtils
import com.dalvitro.cinematics.util.StringUtils

import rx.Subscription
import rx.functions.Action1

import io.c0nnector.github.least.LeastAdapter

import javax.inject.Inject

import kotterknife.bindView

import retrofit.RetrofitError

import java.util.Locale
import com.trello.rxlifecycle.kotlin.bindToLifecycle

class MovieDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @Inject lateinit var tmdbService: TmdbService

    val description: TextView by bindView(R.id.movie_description)
    val container: RelativeLayout by bindView(R.id.movie_info_container)
    val budget: TextView by bindView(R.id.movie_budget)
    val revenue: TextView by bindView(R.id.movie_revenue)
    val mDirector: TextView by bindView(R.id.movie_director)
    val productionCompanies: TextView by bindView(R.id.movie_product_companies)
    val originalTitle: TextView by bindView(R.id.movie_original_title)
    val originalLanguage: TextView by bindView(R.id.movie_original_language)
    val homepage: TextView by bindView(R.id.movie_homepage)
    val releasesContainer: RelativeLayout by bindView(R.id.movie_releases_container)
    val releasesList: RecyclerView by bindView(R.id.movie_releases_list)
    val releasesLabel: TextView by bindView(R.id.movie_releases_static)

    private var unbinder: Unbinder? = null

    private var extrasSubscription: Subscription? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        unbinder = ButterKnife.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbinder?.unbind()
    }

    init {
        if (!isInEditMode) {
            // The layout editor has no application component, so injection is skipped there and
            // tmdbService stays uninitialized.
            CinematicsApplication.fromContext(context).dataComponent.injectMovieDetailsView(this)
        }
    }

    /**
     * Adds to the LeastAdapter that bind() sets on releasesList, empty when the movie has no
     * release dates, and shows the list. The new entry is type 4 for country "US".
     */
    fun addDvdReleaseDate(movie: Movie, dvdReleaseDate: org.threeten.bp.LocalDate) {
        // If we have a digital release date, we don't
        // want the dvd's release date to replace that value.
        if (movie.digitalReleaseDate != null && movie.digitalReleaseDate != org.threeten.bp.LocalDate.MIN) return

        val dvd = ReleaseDateViewItem(4, dvdReleaseDate, "US")
        (releasesList.adapter as LeastAdapter).add(dvd)
        // This makes the container visible again even after bind hid it because the movie had no
        // release dates.
        releasesContainer.visibility = VISIBLE
    }

    fun bind(movie: Movie) {
        // The cast throws ClassCastException unless the view's context is a MovieDetailsActivity;
        // the extras subscription below depends on it.
        val activity = context as MovieDetailsActivity

        val notAvailableText = resources.getText(R.string.NA)

        container.visibility = VISIBLE

        budget.text = if (movie.hasBudget()) movie.friendlyBudget else notAvailableText
        revenue.text = if (movie.hasRevenue()) movie.friendlyRevenue else notAvailableText
        val directors =  movie.directors
        // Both a null and an empty directors string fall back to the shared "not available" text.
        mDirector.text = if (StringUtils.isNullOrEmpty(directors)) notAvailableText else directors

        productionCompanies.text = if (movie.productionCompanies.any()) {
            // joinToString uses its default ", " separator, so companies named A and B display as
            // "A, B".
            movie.productionCompanies.joinToString { it.name }
        } else {
            notAvailableText
        }
        originalTitle.text = movie.originalTitle

        val originalLang = movie.originalLanguage
        if (!originalLang.isNullOrEmpty()) {
            // The stored value is treated as a language code, so "fr" becomes "French" in an
            // English default locale; when it is empty, the previous text is left in place.
            val display = Locale(originalLang).displayLanguage
            originalLanguage.text = display.capitalize()
        }

        val theHomepage = movie.homepage
        if (!theHomepage.isNullOrEmpty()) {
            homepage.text = movie.homepage
            // LinkMovementMethod makes links in the homepage text clickable; with no homepage, the
            // field keeps whatever it showed before.
            homepage.movementMethod = LinkMovementMethod.getInstance()
        }

        if (!movie.overview.isNullOrEmpty()) {
            // Set the values to their display items
            description.text = movie.overview
            description.tag = true
            description.ellipsize = TextUtils.TruncateAt.END
            description.isFocusable = true
            // The tag holds whether the overview is currently collapsed
            description.setOnClickListener {
                val expanded = description.tag as Boolean
                if (expanded) {
                    description.tag = false
                    // A click while the tag is true grows the text to 50 lines over 200 ms; the
                    // next click shrinks it back to 4.
                    AppHelper.animateMaxLines(description, 50, 200)
                } else {
                    description.tag = true
                    AppHelper.animateMaxLines(description, 4, 200)
                }
            }
        } else {
            description.setText(R.string.NoOverview)
        }

        val releaseDates = movie.releaseDatesByLocale
        releasesLabel.text = "Releases"
        val binderRelease = ReleaseDateListViewBinder(
            context!!,
            ReleaseDateViewItem::class.java,
            ReleaseDateViewHolder::class.java,
            R.layout.list_item_release_date
        )
        val builderRelease = LeastAdapter.Builder()
        builderRelease.binder(binderRelease)
        // Each locale's release becomes one list item, converting its release date to a LocalDate
        // and keeping the type and country.
        builderRelease.items(releaseDates.map {
            ReleaseDateViewItem(
                it.type,
                it.releaseDate.toLocalDate(),
                it.country
            )
        })
        val adapterRelease = builderRelease.build(context)
        val manager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val spacing = DimensionUtils.dpToPx(16)
        // bind can run more than once on the same view, and without this check each call would
        // stack another 16 dp spacing decoration.
        if (releasesList.itemDecorationCount == 0) {
            releasesList.addItemDecoration(SpacingDecoration(spacing, true))
        }
        releasesList.layoutManager = manager
        releasesList.adapter = adapterRelease
        // With no dates the list starts empty and hidden; addDvdReleaseDate shows it when it adds one.
        if (!releaseDates.any()) {
            releasesContainer.visibility = GONE
        }

        // Subscribed last: the subject hands over the latest extras at once, and a DVD date needs
        // the releases list set above.
        extrasSubscription?.unsubscribe()
        // The earlier unsubscribe stops a previous bind from adding DVD dates for another movie.
        // bindToLifecycle ends this subscription when the view detaches, and the !! throws if the
        // activity has no extras observable yet.
        extrasSubscription = activity.extrasObservable!!.bindToLifecycle(this).subscribe(
            Action1 {
                // A DVD entry is added only when onDvd differs from LocalDate.MIN.
                if (it.onDvd != org.threeten.bp.LocalDate.MIN) {
                    addDvdReleaseDate(movie, it.onDvd)
                }
            },
            Action1 {
                // Only network-kind Retrofit failures show a short toast; every other error is
                // dropped without any message.
                if (it is RetrofitError && it.kind == RetrofitError.Kind.NETWORK && context != null) {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
                it.message
            }
        )
    }

    fun bind(viewItem: MovieDetailsViewItem) {
        // If the item's movie reference yields null, nothing is bound and the view keeps its
        // current contents.
        viewItem.movie.get()?.let(this::bind)
    }
}
