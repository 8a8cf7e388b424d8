/*
 * Shows a paged, single-column list of popular people from the TMDB service, built on
 * ListRefreshFragment. The base class gets each page through loader(page), which asks for results
 * in the user's language. Each Actor is wrapped by convertItem into a list item. addToRecyclerView
 * swaps the progress bar for the list before handing the results on. tmdbService is injected in
 * onCreate, so it must not be used before that. Tapping a row opens ActorDetailsActivity with a
 * shared-image transition.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.PinkiePie
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ActorListItemViewHolder
import com.dalvitro.cinematics.ui.actor.ActorListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import kotterknife.bindView
import rx.Observable
import javax.inject.Inject

class PopularPeopleFragment : ListRefreshFragment<Actor, ActorListViewItem>() {

    @Inject
    lateinit var tmdbService: TmdbService

    override val listenForToggleChanges = false

    override val supportsGridType = false

    override fun getFragmentResourceId() = R.layout.layout_activity_list

    override fun getEventCategory() = "View"

    override fun getEventType() = "People"

    override fun getEventName() = "Popular People Listing"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the framework never calls onCreateOptionsMenu, so the search menu
        // would not appear.
        setHasOptionsMenu(true)

        // tmdbService is lateinit, so any use of it before this injection throws instead of
        // loading.
        CinematicsApplication.fromFragment(this).dataComponent.injectPopularPeopleFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun setupAdapter(): LeastAdapter {
        // Every row is bound with the list_item_cast layout, and context!! throws if the fragment
        // is not attached.
        val binder = ActorListItemViewBinder(context!!, ActorListViewItem::class.java, ActorListItemViewHolder::class.java, R.layout.list_item_cast)
        binder.setListItemClickListener(object : ListItemListener<ActorListItemViewHolder, ActorListViewItem> {
            override fun onListItemClick(viewHolder: ActorListItemViewHolder, item: ActorListViewItem, position: Int) {
                // The row's image view is paired with this name so that it animates into the
                // details screen as a shared element.
                val transitionImage = Pair<View, String>(viewHolder.image, "transition:image")

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, transitionImage)

                val builder = IntentBuilder.forContext(context, ActorDetailsActivity::class.java)
                // The tapped item is turned back into an Actor and passed as a Parcelable under
                // the key "Actor".
                builder.withParcelable("Actor", item.ConvertToActor())

                builder.startWithOptions(options)
            }
        })

        return LeastAdapter.Builder()
                .binder(binder)
                .build(activity)
    }

    override fun init(view: View) {
        setupToolbar()
        loadBannerAd()
        // The toolbar must exist as the action bar before the base class starts loading the list.
        super.init(view)
    }

    fun setupToolbar() {
        toolbar.setTitle(R.string.Discover)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        // supportActionBar is nullable, so the home indicator and title are set only when it
        // exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // This title is set after the toolbar became the action bar, so it replaces the
            // Discover title set above.
            actionBar.setTitle(R.string.Menu_PopularPeople)
        }


    }

    override fun loader(page: Int): Observable<List<Actor>> {
        // The anonymous HashMap subclass fills the query map in its init block with one entry,
        // "language", and the response is reduced to its results list.
        return tmdbService.listPopularPeople(page, null, object : HashMap<String, String>() {
            init {
                put("language", userManager.language)
            }
        }).map { it.results }
    }

    override fun addToRecyclerView(results: List<Actor>) {
        // This runs for every page added, even an empty one, so the spinner stays hidden once the
        // first page arrives.
        progressBar.visibility = View.GONE
        leastView.visibility = View.VISIBLE
        super.addToRecyclerView(results)
    }

    val progressBar: ProgressBar by bindView(R.id.progress_bar)

    override fun convertItem(actor: Actor, listType: ListType): ActorListViewItem {
        // listType is ignored, so every actor becomes the same kind of list item.
        return ActorListViewItem(actor)
    }
}
