package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Genre
import com.dalvitro.cinematics.ui.adapters.SpinnerKeyValue
import com.dalvitro.cinematics.ui.binders.DiscoverGenreViewBinder
import com.dalvitro.cinematics.ui.discover.DiscoverState
import com.dalvitro.cinematics.ui.discover.IDiscoverListener
import com.dalvitro.cinematics.ui.discover.MovieDiscoverFragment
import com.dalvitro.cinematics.ui.discover.TvShowDiscoverFragment
import com.dalvitro.cinematics.ui.holders.DiscoverGenreViewHolder
import com.dalvitro.cinematics.ui.items.DiscoverGenreViewItem
import com.dalvitro.cinematics.ui.pager.BasePagerAdapter
import com.dalvitro.cinematics.ui.views.KeyValueSpinner
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import kotterknife.bindView
import org.threeten.bp.LocalDate
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Discover screen: filters (year range, genres, sort order, vote range, own country only) above a
 * movie tab and a TV show tab. Every change of a filter publishes a new DiscoverState on listener;
 * both tabs reload page 1 from it.
 */
class DiscoverFragment : CinematicsFragment(), IDiscoverListener {

    /**
     * A vote range picked on the slider, both ends inclusive.
     */
    data class SliderRange(val min: Int, val max: Int)

    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * Replays the latest state, so a tab created later still gets the current filters. The tabs
     * read it from their onCreate, so it exists from construction.
     */
    private var discoverListener: BehaviorSubject<DiscoverState> = BehaviorSubject.create()

    /**
     * The filters as picked so far. Each change replaces the genre list rather than changing it,
     * because the published copies share it.
     */
    private val state = DiscoverState(LAST_YEAR, FIRST_YEAR, ArrayList(), 1, null, false)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    val yearFrom: AppCompatSpinner by bindView(R.id.discover_year_from)

    val yearTo: AppCompatSpinner by bindView(R.id.discover_year_to)

    val genres: LeastView by bindView(R.id.discover_genres)

    val sort: KeyValueSpinner by bindView(R.id.discover_sort)

    val vote: RangeSlider by bindView(R.id.discover_vote)

    val useCountry: AppCompatCheckBox by bindView(R.id.discover_use_country)

    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    override fun getFragmentResourceId(): Int = R.layout.fragment_discover

    override fun getListener(): BehaviorSubject<DiscoverState> = discoverListener

    override fun setListener(value: BehaviorSubject<DiscoverState>) {
        discoverListener = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CinematicsApplication.fromFragment(this).dataComponent.injectDiscoverFragment(this)
    }

    override fun init(view: View) {
        setHasOptionsMenu(true)
        setupToolbar()
        setupYears()
        setupSort()
        setupVote()
        setupCountry()
        setupGenres()
        // The filters above are in place before the tabs first read the state.
        publish()
        setupViewPager()
        setupTabLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.Discover)
        }
    }

    /**
     * Both spinners list the years newest first; "from" starts on the oldest year and "to" on the
     * newest, so no year is filtered out at first.
     */
    fun setupYears() {
        val years = (LAST_YEAR downTo FIRST_YEAR).toList()

        yearFrom.adapter = spinnerAdapter(years)
        yearFrom.setSelection(years.indexOf(state.from!!))
        yearFrom.onItemSelectedListener = SelectionListener {
            state.from = years[it]
            publish()
        }

        yearTo.adapter = spinnerAdapter(years)
        yearTo.setSelection(years.indexOf(state.to!!))
        yearTo.onItemSelectedListener = SelectionListener {
            state.to = years[it]
            publish()
        }
    }

    /**
     * The key of each choice is its position, which the discover tabs map to a sort_by value.
     */
    fun setupSort() {
        val labels = resources.getStringArray(R.array.DiscoverSortOptions)
        val choices = labels.mapIndexed { index, label -> SpinnerKeyValue(index.toString(), label) }

        sort.adapter = spinnerAdapter(choices)
        sort.setSelection(state.sorting!!)
        sort.onItemSelectedListener = SelectionListener {
            state.sorting = sort.current.key.toInt()
            publish()
        }
    }

    fun setupVote() {
        state.slider = sliderRange(vote.values)
        vote.addOnChangeListener(RangeSlider.OnChangeListener { slider, _, _ ->
            state.slider = sliderRange(slider.values)
            publish()
        })
    }

    fun setupCountry() {
        useCountry.isChecked = state.useDeviceCountry!!
        useCountry.setOnCheckedChangeListener { _, checked ->
            state.useDeviceCountry = checked
            publish()
        }
    }

    /**
     * Shows the movie genres from TMDB in the user's language; a tap on one adds it to or removes
     * it from the genre filter.
     */
    fun setupGenres() {
        val binder = DiscoverGenreViewBinder(context!!, DiscoverGenreViewItem::class.java, DiscoverGenreViewHolder::class.java, R.layout.list_item_discover_genre)
        binder.setListItemClickListener { _, item, position ->
            item.selected = !item.selected
            genres.adapter?.notifyItemChanged(position)

            val selected = ArrayList(state.genre)
            if (item.selected) selected.add(item.value) else selected.remove(item.value)
            state.genre = selected
            publish()
        }

        val adapter = LeastAdapter.Builder()
                .binder(binder)
                .build(context)
        genres.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        genres.adapter = adapter

        val query = HashMap<String, String>()
        query.put("language", userManager.language)

        tmdbService.movieGenres(query)
                .bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    adapter.add(result.genres.map { genreItem(it) })
                }, IgnoreErrorAction)
    }

    fun setupViewPager() {
        // The order must match getItem: position 0 is movies and 1 is TV shows.
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))

        viewPager.adapter = DiscoverPagerAdapter(childFragmentManager, titles)
    }

    fun setupTabLayout() {
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Publishes a copy of the current filters, unless it equals the last one published (spinners
     * report their first selection on layout, which changes nothing).
     */
    fun publish() {
        if (discoverListener.value?.key != state.key) {
            discoverListener.onNext(state.copy())
        }
    }

    private fun genreItem(genre: Genre): DiscoverGenreViewItem {
        val id = genre.id.toString()
        return DiscoverGenreViewItem(genre.name, id, state.genre!!.contains(id))
    }

    private fun sliderRange(values: List<Float>) = SliderRange(values[0].toInt(), values[1].toInt())

    private fun <T> spinnerAdapter(items: List<T>): ArrayAdapter<T> {
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    /**
     * Hands the selected position of a spinner to onSelected.
     */
    class SelectionListener(private val onSelected: (Int) -> Unit) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    class DiscoverPagerAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : BasePagerAdapter(fragmentManager) {

        override fun getCount(): Int = titles.size

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> MovieDiscoverFragment()
            1 -> TvShowDiscoverFragment()
            else -> throw Exception("$position does not exist within DiscoverPagerAdapter.")
        }

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    companion object {
        /** The oldest year the year spinners offer. */
        const val FIRST_YEAR = 1900

        /** The newest year the year spinners offer: next year, for announced releases. */
        val LAST_YEAR = LocalDate.now().year + 1
    }
}
