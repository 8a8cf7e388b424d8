/*
 * Shows a TV show's episodes grouped under season headers in one list. When the fragment first
 * becomes visible, it takes the show from the host TvShowDetailsActivity's showObservable and
 * keeps the aired, numbered seasons. It requests up to 15 of them from tmdbService and passes the
 * collected seasons to addSeasons, which adds a header item followed by that season's episode
 * items. A separate subscription in init records the activity's color for convertItem to attach to
 * episodes. dataLoaded stops a successful fetch from repeating, and hiding the fragment cancels a
 * load still in progress.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShowEpisode
import com.dalvitro.cinematics.tmdb.models.TvShowSeason
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.fragments.ListRefreshFragment
import com.dalvitro.cinematics.ui.titles.TitleCreditListViewItem
import com.dalvitro.cinematics.ui.titles.TitleCreditViewBinder
import com.dalvitro.cinematics.ui.titles.TitleCreditViewHolder
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.binders.TVShowEpisodeBinder
import com.dalvitro.cinematics.ui.tvshow.views.TVShowEpisodeListViewItem
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import org.threeten.bp.LocalDate

import io.c0nnector.github.least.LeastAdapter

import kotterknife.bindView

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TVShowSeasonListingFragment : ListRefreshFragment<TvShowEpisode, TVShowEpisodeListViewItem>() {

    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * Holds the season load started in setUserVisibleHint so it can be cancelled when the fragment
     * is hidden.
     */
    var subscription: Subscription? = null

    /**
     * Set only in the success callback, so a failed or cancelled load leaves it false and the next
     * time the fragment becomes visible the fetch runs again.
     */
    var dataLoaded: Boolean = false

    // Color.WHITE (-1) marks that no background color has been received yet
    var backgroundColor: Int = Color.WHITE

    override fun getFragmentResourceId(): Int
        = R.layout.layout_list

    override fun getEventCategory(): String
        = "View"

    override fun getEventName(): String
        = "TV Show Seasons"

    override fun getEventType(): String
        = "TV Show"

    override val enableEndlessLoader: Boolean
        get() = false

    override val loadOnLoad: Boolean
        get() = false

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tmdbService is lateinit, so this injection has to run before the season fetch in
        // setUserVisibleHint uses it.
        CinematicsApplication.fromFragment(this).dataComponent.injectTVShowSeasonListingFragment(this)
    }

    override fun init(view: View) {
        super.init(view)

        (this.activity as TvShowDetailsActivity).colorObservable!!
                .bindToLifecycle(this)
                .subscribe { colors -> backgroundColor = colors.first!! }
    }

    override fun setupAdapter(): LeastAdapter {
        val episodeBinder = TVShowEpisodeBinder(context!!, R.layout
                .list_item_tvshow_episode)

        // Registering both binders lets one list interleave season header items with episode
        // items.
        val seasonBinder = TitleCreditViewBinder(TitleCreditListViewItem::class.java,
                TitleCreditViewHolder::class.java, R.layout.list_item_title_credit)

        val adapter = LeastAdapter.Builder()
                .binder(episodeBinder)
                .binder(seasonBinder)
                .build(context)

        return adapter
    }

    override val listenForToggleChanges: Boolean
        get() = false

    override fun convertItem(viewItem: TvShowEpisode, listType: ListType): TVShowEpisodeListViewItem {
        return TVShowEpisodeListViewItem(
                viewItem.airDate,
                viewItem.id,
                viewItem.posterPath,
                viewItem.name,
                viewItem.overview,
                viewItem.episodeNumber.toString(),
                if (backgroundColor != Color.WHITE) backgroundColor else null
        )
    }

    override fun loader(page: Int): Observable<List<TvShowEpisode>> {
        // Ignores the page and always yields an empty list; episodes are only added through
        // addSeasons.
        return Observable.defer { Observable.just(listOf<TvShowEpisode>()) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && !dataLoaded) {
            // The request parameters carry only the user's language and are shared by every season
            // request below.
            val params = object : HashMap<String, String>() {
                init {
                    put("language", userManager.getLanguage())
                }

            }

            subscription = (this.activity as TvShowDetailsActivity).showObservable!!
                    .bindToLifecycle(this)
                    .subscribeOn(Schedulers.io())
                    .doOnError(ErrorLogger)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { show ->
                        if (!show.seasons.any()) {
                            // This runs on the main thread because of the preceding observeOn; the
                            // filter that follows then drops a show with no seasons, so no
                            // requests are made for it.
                            noResultsFound.visibility = View.VISIBLE
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .filter(HasSeasonsFilter)
                    .map { show ->
                        val seasons = show.seasons
                        // Only numbered seasons with an air date that passes both date checks
                        val aired = ArrayList<TvShowSeason>()
                        for (season in seasons) {
                            val localDate = season.airDate
                            // For example, with seasons 0, 1 and 2, where season 2 airs next
                            // month, only season 1 is kept.
                            if (season.seasonNumber != 0 && localDate != null && localDate.isBefore(LocalDate.now()) && !localDate.isEqual(LocalDate.MIN))
                                aired.add(season)
                        }

                        // Takes the highest-numbered seasons first: a show with 20 aired seasons
                        // yields seasons 20 down to 6.
                        aired.map { localSeason(show.id, it.seasonNumber) }
                                .sortedByDescending { it.SeasonNumber }
                                .take(15)
                    }
                    .flatMap { seasons ->
                        Observable.from(seasons)
                                .flatMap {
                                    // flatMap merges the delayed requests, so seasons arrive in
                                    // completion order and toList emits them once, after all have
                                    // finished. doOnError only observes, so a failed request still
                                    // ends the chain in MessageErrorLogger.
                                    tmdbService.tvSeasonEpisodes(it.TvShowId, it.SeasonNumber,
                                            params)
                                            .delay(150, TimeUnit.MILLISECONDS)
                                            .doOnError(ErrorIgnoringLogger)
                                }.toList()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ season ->
                        addSeasons(season)
                        // The success callback receives the whole list of seasons at once.
                        dataLoaded = true
                    }, MessageErrorLogger)
        } else if (!isVisibleToUser && subscription?.isUnsubscribed == false)
            // A load cut short here leaves dataLoaded false, so becoming visible again restarts
            // it.
            subscription?.unsubscribe()
    }

    fun addSeasons(seasons: List<TvShowSeason>) {
        if (seasons.any()) {
            noResultsFound.visibility = View.GONE

            leastView.visibility = View.VISIBLE

            // Re-sorts by air date, newest first, because the merged requests finish in arbitrary
            // order.
            for (season in seasons.sortedByDescending { it.airDate }) {
                // The plural form is picked by the episode count and then formatted with that same
                // count.
                val creditCount = String.format(resources.getQuantityString(R.plurals.EpisodeTextFormat,
                        season.episodes.size), season.episodes.size)
                val seasonItem = TitleCreditListViewItem(season.name, creditCount)
                listAdapter.add(seasonItem)
                // The header is added before its episodes, so each season's episodes follow its
                // own header.
                addToRecyclerView(season.episodes)
            }
        } else {
            // An empty list, for example when every season failed the date checks, shows the
            // no-results view instead.
            noResultsFound.visibility = View.VISIBLE
        }
    }

    /**
     * Identifies a season to request by show id and season number; the overrides compare both
     * fields.
     */
    data class localSeason(val TvShowId: Int, val SeasonNumber: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as localSeason

            if (TvShowId != other.TvShowId) return false
            if (SeasonNumber != other.SeasonNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = TvShowId
            // For example, TvShowId 5 and SeasonNumber 2 give 31 * 5 + 2 = 157.
            result = 31 * result + SeasonNumber
            return result
        }
    }
}
