/*
 * Shows the titles saved in one account list, fetched from the tmdb service a page at a time in
 * the chosen sort order, and lets the user edit, delete or re-sort that list and add titles found
 * through a search dialog. onCreate reads listId, position and listName from the launch extras,
 * and every service call then uses them. Each loaded page refreshes the shared itemDetail, which
 * the row binders, the edit dialog and setUpdateResult all read. A sort choice goes through
 * sortingSelectionSubject and clears and reloads page 1. In the search dialog, typing runs a
 * debounced search, and tapping a result checks the list status before adding the title to the top
 * of the main list.
 */
package com.dalvitro.cinematics.ui.activities

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.PinkiePie
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.AddItemRequest
import com.dalvitro.cinematics.tmdb.models.AddItemsRequest
import com.dalvitro.cinematics.tmdb.models.EditListRequest
import com.dalvitro.cinematics.tmdb.models.GenericListItem
import com.dalvitro.cinematics.tmdb.models.ListItemResults
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.Sorting as SortSelection
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.lists.AccountGridListViewBinder
import com.dalvitro.cinematics.ui.lists.AccountListItemViewBinder
import com.dalvitro.cinematics.ui.lists.ItemDetail
import com.dalvitro.cinematics.ui.lists.ListSearchDialogViewBinder
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import io.c0nnector.github.least.ListItemListener
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit.RetrofitError
import rx.subjects.PublishSubject

/**
 * GenericListItem is what loader returns for each page, and convertItem turns each one into the
 * TitleListViewItem that the adapter shows.
 */
class AccountListDetailActivity : ListingActivity<GenericListItem, TitleListViewItem>() {

    /**
     * The add-item search dialog most recently built by showAddItemDialog. It stays null until the
     * add button is first tapped. addItemToList and the status check dismiss it, and
     * showSearchResults finds the dialog's result list through it.
     */
    var dialog: MaterialDialog? = null
    /**
     * Becomes true when showSoftKeyboard forces the keyboard open and false when
     * resetSoftInputMode hides it. Because the keyboard is toggled rather than shown, this flag
     * stops a second show from closing it, and it tells the result click handler to hide it.
     */
    var isSearchFocused: Boolean = false
        private set
    /**
     * Row index of this list in the screen that started the activity. It comes from the "position"
     * extra and is sent back with both the deleted and the updated result so that screen can find
     * the row. It stays -1 only until onCreate runs.
     */
    var position: Int = -1
        private set
    /**
     * Id of the list being shown. Every list, edit, delete, add and status request uses it, and it
     * is saved and restored across instance state.
     */
    var listId: Int = -1
        private set
    /**
     * Header data for the list, starting as a placeholder with public = false. It is changed in
     * place by updateDetail and by each page in loader. The edit dialog and setUpdateResult read
     * it, and both use !! on it and on its public value.
     */
    var itemDetail: ItemDetail? = ItemDetail(-1, "", "", false, "")
        private set
    private var listName: String? = ""
    /**
     * Only the newest search request is kept. performSearch unsubscribes the previous one before
     * starting another, so an older, slower response cannot add its results after newer ones.
     */
    private var searchSubscription: Subscription? = null
    /**
     * Index into the sort options, starting at 0. loader and showSortDialog read it, and
     * bindSortSelection writes it.
     */
    val sortSelection: SortSelection? = SortSelection(0)
    /**
     * onCreate creates it. showSortDialog emits the picked index into it, and bindSortSelection
     * consumes it. Any use before onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var sortingSelectionSubject: PublishSubject<Int>
        private set

    /**
     * These views are looked up lazily by bindView, so they may only be read after setContentView
     * in onCreate.
     */
    val toolbar: Toolbar by bindView(R.id.toolbar)

    val noResults: RelativeLayout by bindView(R.id.no_results)

    val addAction: FloatingActionButton by bindView(R.id.main_action)

    val bannerAd: AdView by bindView(R.id.ad_view)

    val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipeContainer)

    /**
     * Lets the base class request further pages while scrolling. onNoResultsFound removes that
     * scroll listener once the list turns out to be empty.
     */
    override val enableEndlessLoader: Boolean
        get() = true

    /**
     * Builds one adapter with a list binder and a grid binder that share the same click handling.
     * Both get itemDetail and the removeItem and setUpdateResult callbacks, so a row can remove
     * itself or mark the list as changed.
     */
    override fun setupAdapter(): LeastAdapter {

        //Binders
        val binder1 = AccountListItemViewBinder(this,
                TitleListViewItem::class.java,
                TitleListItemViewHolder::class.java,
                R.layout.list_item_title_account_item,
                itemDetail!!,
                ::removeItem,
                ::setUpdateResult)
        // A "movie" row opens MovieDetailsActivity, passing a converted movie under "moovie" and
        // sharing both image and title transitions. A "tv" row opens TvShowDetailsActivity with a
        // TvShow built from id, title and imagePath and shares only the image. Other media types,
        // and items whose source is not a GenericListItem, do nothing.
        binder1.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: TitleListItemViewHolder, item: TitleListViewItem, position: Int) {
                val originalObject = item.originalObject
                if (originalObject != null && originalObject is GenericListItem) {
                    when (originalObject.mediaType) {
                        "movie" -> {
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@AccountListDetailActivity,
                                    Pair<View, String>(holder.image, "transition:image"),
                                    Pair<View, String>(holder.title, "transition:title"))
                            val builder = IntentBuilder.forActivity(this@AccountListDetailActivity, MovieDetailsActivity::class.java)
                            builder.withParcelable("moovie", item.ConvertToMovie())
                            builder.startWithOptions(options)
                        }
                        "tv" -> {
                            val options2 = ActivityOptionsCompat.makeSceneTransitionAnimation(this@AccountListDetailActivity,
                                    Pair<View, String>(holder.image, "transition:image"))
                            val builder2 = IntentBuilder.forActivity(this@AccountListDetailActivity, TvShowDetailsActivity::class.java)
                            builder2.withParcelable("tvshow", TvShow(item.id, item.title, item.imagePath))
                            builder2.startWithOptions(options2)
                        }
                    }
                }
            }
        })

        val binder2 = AccountGridListViewBinder(this,
                TitleListViewItem::class.java,
                TitleListItemViewHolder::class.java,
                R.layout.grid_item_title_account_item,
                itemDetail!!,
                ::removeItem,
                ::setUpdateResult)

        // Same navigation as the list binder's listener, for rows drawn with the grid layout.
        binder2.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: TitleListItemViewHolder, item: TitleListViewItem, position: Int) {
                val originalObject = item.originalObject
                if (originalObject != null && originalObject is GenericListItem) {
                    when (originalObject.mediaType) {
                        "movie" -> {
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@AccountListDetailActivity,
                                    Pair<View, String>(holder.image, "transition:image"),
                                    Pair<View, String>(holder.title, "transition:title"))
                            val builder = IntentBuilder.forActivity(this@AccountListDetailActivity, MovieDetailsActivity::class.java)
                            builder.withParcelable("moovie", item.ConvertToMovie())
                            builder.startWithOptions(options)
                        }
                        "tv" -> {
                            val options2 = ActivityOptionsCompat.makeSceneTransitionAnimation(this@AccountListDetailActivity,
                                    Pair<View, String>(holder.image, "transition:image"))
                            val builder2 = IntentBuilder.forActivity(this@AccountListDetailActivity, TvShowDetailsActivity::class.java)
                            builder2.withParcelable("tvshow", TvShow(item.id, item.title, item.imagePath))
                            builder2.startWithOptions(options2)
                        }
                    }
                }
            }
        })

        val builder = LeastAdapter.Builder()
                .binder(binder2)
                .binder(binder1)
                .enableSingleMulti(true)

        return builder.build(this)
    }

    /**
     * Builds the page request. sort_by comes from getSortValue at the current index; for example,
     * index 2 sends the third entry of ListSortOptionValues. The network call runs on the io
     * scheduler, and results arrive on the main thread. doOnNext copies the list header into
     * itemDetail on every page before map strips the response down to its items.
     */
    override fun loader(page: Int): Observable<List<GenericListItem>> {
        //Build the request
        var sortBy: String = getSortValue(sortSelection?.sort ?: 0)

        val queryValues = hashMapOf("language" to userManager.language, "sort_by" to sortBy)

        return tmdbService.accountList(page, listId, "Bearer ${userManager.accessToken}", queryValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext({ results ->
                    updateDetail(results.backdrop, results.name, results.public, results.description)
                    if (itemDetail != null) {
                      // results.id!! throws if the response has no id, and that fails the page
                      // load.
                      itemDetail?.listId = results.id!!
                    }
                })
                .map(ListItemsExtractor)
    }

    /**
     * Unwraps the item list from a page response. The !! makes a null response fail the stream
     * instead of producing an empty page.
     */
    private object ListItemsExtractor : Func1<ListItemResults, List<GenericListItem>> {
        override fun call(results: ListItemResults?): List<GenericListItem> {
            return results!!.results
        }

    }

    /**
     * Sets the toolbar title from the extras, wires the add button, disables pull-to-refresh,
     * subscribes to sort changes and starts the ad, all before super.init() runs the base listing
     * setup.
     */
    override fun init() {
        setToolbarTitle(listName!!)
        showAddItemDialog()
        swipeRefreshLayout.isEnabled = false
        bindSortSelection()
        loadBannerAd()
        super.init()
    }

    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * Changes the existing itemDetail in place, so everything reading it sees the new values.
     * Nothing happens when itemDetail is null.
     */
    fun updateDetail(backdrop: String?, name: String, public: Boolean, description: String) {
        itemDetail?.backdrop = backdrop
        itemDetail?.name = name
        itemDetail?.description = description
        itemDetail?.public = public
    }

    /**
     * Injection comes right after super.onCreate so tmdbService is set before any request.
     * extras!! requires the caller to pass extras, and a missing "position" or "listId" reads as
     * 0. setContentView comes last, and the bound views are usable only after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CinematicsApplication.fromContext(this@AccountListDetailActivity).dataComponent.injectAccountListDetailActivity(this)
        sortingSelectionSubject = PublishSubject.create()

        //Start activity specific code
        val intent = intent
        val extras = intent.extras

        position = extras!!.getInt("position")
        listId = extras.getInt("listId")
        listName = extras.getString("listName")
        setContentView(R.layout.layout_activity_list_account_lists)
    }

    /**
     * Premium users get no ad request. The work is posted to the ad view so it runs once the view
     * is attached. The listener hides the banner when loading fails and shows it once an ad loads.
     */
    fun loadBannerAd() {
        if (!userManager.isPremium) {
            bannerAd.post {
                val adRequest = AdRequest.Builder()
                adRequest.addTestDevice("CA61A27E27D1A9FDF846392AEE892003")
                adRequest.addTestDevice("3EA7F2DC26958B7E6683A367693A43E0")
                adRequest.addTestDevice("084E328B583B4BE314439AA8C7D5530C")
                val request = adRequest.build()

                bannerAd.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        bannerAd.visibility = View.GONE
                        super.onAdFailedToLoad(errorCode)
                    }

                    override fun onAdLoaded() {
                        bannerAd.visibility = View.VISIBLE
                        PinkiePie.DianePie()
                    }
                }

                bannerAd.loadAd(request)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.account_list_toolbar, menu)
        return true
    }

    /**
     * Returns true for the three list actions it handles and leaves any other item to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemID = item.itemId
        return when (itemID) {
            R.id.list_delete -> {
                showDeleteConfirmation()
                true
            }
            R.id.list_edit -> {
                showEditDialog()
                true
            }
            R.id.list_sort -> {
                showSortDialog()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun setSearchText(searchText: String) {

    }

    /**
     * Calls the Delete method from the tmdb service
     *
     * @param listId of the list to delete
     */
    fun deleteList(listId: Int) {
        //Build the request
        logAction("delete list")
        // On success it puts position into the launching intent, sets resultDeleted (403) so the
        // caller can drop that row, and finishes. On failure it shows a toast, posted through
        // runOnUiThread.
        tmdbService.deleteList(listId, "Bearer ${userManager.accessToken}")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe({
                    val returnIntent = intent
                    returnIntent.putExtra("position", position)
                    setResult(resultDeleted, returnIntent)
                    finish()
                }, {
                    runOnUiThread { Toast.makeText(this, getString(R.string.List_Error), Toast.LENGTH_LONG).show() }
                })
    }

    /**
     * Shows a confirm delete dialog
     */
    fun showDeleteConfirmation() {
        // The listName is formatted into the List_Confirm_Delete text, and deleteList runs only
        // from the positive button.
        val dialog = MaterialDialog.Builder(this)
        dialog.title(R.string.List_Delete_List)
        val content = resources.getString(R.string.List_Confirm_Delete)
        dialog.content(String.format(content, listName))
        dialog.negativeText(R.string.Cancel)
        dialog.positiveText(R.string.Ok)
        dialog.onPositive { _, _ ->
            deleteList(listId)
        }
        dialog.build().show()
    }

    /**
     * Shows the edit list dialog
     */
    fun showEditDialog() {
        // Reuses the add/edit layout. On OK it sends the entered name, description and public flag
        // and keeps the current backdrop from itemDetail, because the dialog has no backdrop
        // field. On success it updates the toolbar and itemDetail and records resultUpdated, so
        // the caller gets the new values even if the user leaves with back.
        val builder = MaterialDialog.Builder(this)
        builder.title(R.string.List_Edit_List)
        builder.customView(R.layout.dialog_account_add_edit_list, true)
        builder.negativeText(R.string.Cancel)
        builder.positiveText(R.string.Ok)

        builder.onPositive { materialDialog, _ ->
            val name = (materialDialog.customView?.findViewById<View>(R.id.input_title) as TextInputEditText).text.toString()
            val description = (materialDialog.customView?.findViewById<View>(R.id.input_description) as TextInputEditText).text.toString()
            val public = (materialDialog.customView?.findViewById<View>(R.id.input_public) as SwitchCompat).isChecked

            val editRequest = EditListRequest(name, description, public, itemDetail!!.backdrop)
            logAction("edit list")

            tmdbService.editList(listId, "Bearer ${userManager.accessToken}", editRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        //on success
                        updateToolbarTitle(editRequest.name)
                        updateDetail(editRequest.backdrop, editRequest.name, editRequest.public, editRequest.description)
                        setUpdateResult()
                        Toast.makeText(this, getString(R.string.List_Success), Toast.LENGTH_LONG).show()
                        materialDialog.dismiss()
                    }, {
                        //on error
                        Toast.makeText(this, getString(R.string.List_Error), Toast.LENGTH_LONG).show()
                        it.message.toString()
                        materialDialog.dismiss()
                    })
        }

        // Fills the fields from itemDetail when the dialog appears. The title watcher disables OK
        // and shows an error while the name is empty. The switch is only ever turned on here, so a
        // private list keeps the layout's default state.
        builder.showListener { dialog ->
            if (dialog is MaterialDialog) {
                val view = dialog.customView!!
                val inputLayout = view.findViewById<View>(R.id.input_layout_title) as TextInputLayout

                val titleInput = view.findViewById<View>(R.id.input_title) as TextInputEditText
                titleInput.setText(itemDetail!!.name, TextView.BufferType.EDITABLE)

                RxTextView.afterTextChangeEvents(titleInput).subscribe {
                    val contents = it.editable().toString()

                    if (contents.isEmpty()) {
                        dialog.getActionButton(DialogAction.POSITIVE).isEnabled = false
                        inputLayout.isErrorEnabled = true
                        inputLayout.error = getString(R.string.List_Name_Error)
                    } else {
                        val positiveAction = dialog.getActionButton(DialogAction.POSITIVE)
                        // Restores the button and clears the error only when coming back from the
                        // empty state, not on every keystroke.
                        if (!positiveAction.isEnabled) {
                            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = true
                            inputLayout.error = null
                            inputLayout.isErrorEnabled = false
                        }
                    }
                }

                (view.findViewById<View>(R.id.input_description) as TextInputEditText).setText(itemDetail!!.description, TextView.BufferType.EDITABLE)
                val publicSwitch = view.findViewById<View>(R.id.input_public) as SwitchCompat

                if (itemDetail!!.public!!) {
                    publicSwitch.isChecked = true
                }
            }
        }

        builder.show()
    }

    /**
     * Shows the sort dialog
     */
    fun showSortDialog() {

        // Preselects the current index. A value is emitted only when the pick differs, so picking
        // the current option again does not reload. Returning true accepts the choice.
        val currentSort = sortSelection?.sort ?: 0

        val dialogBuilder = MaterialDialog.Builder(this)
        dialogBuilder.title(R.string.SortResults)
        dialogBuilder.items(R.array.ListSortOptions)

        dialogBuilder.itemsCallbackSingleChoice(currentSort) { _, _, which, _ ->
            if (currentSort != which) {
                sortingSelectionSubject.onNext(which)
            }
            true
        }

        dialogBuilder.negativeText(R.string.Cancel)
        dialogBuilder.show()
    }

    /**
     * Searches only page 1, with language and include_adult passed as the strings "true" or
     * "false". The previous search is cancelled and the result adapter is cleared first. Results
     * are unwrapped, people are dropped, each item is converted with a default ListType and handed
     * to SearchResultsConsumer on the main thread. Errors go to IgnoreErrorAction, which leaves
     * the list empty.
     */
    fun performSearch(dialogLeastView: LeastView, noResults: View, s: String) {
        val queryMap = hashMapOf<String, String>()

        queryMap.put("language", userManager.language)
        queryMap.put("include_adult", if(userManager.showAdultContent()) "true" else "false")

        val adapter = dialogLeastView.adapter as LeastAdapter
        searchSubscription?.unsubscribe()
        adapter.removeAll()

        searchSubscription = tmdbService.search(s, 1, queryMap)
            .subscribeOn(Schedulers.io())
            .map(SearchResultsExtractor)
            .map(NonPeopleFilter)
            .map { it.map { convertItem(it, ListType())  } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchResultsConsumer(noResults, dialogLeastView), IgnoreErrorAction)

    }

    /**
     * A non-empty result shows the list and appends to the adapter that performSearch just
     * cleared. An empty result hides the list and shows the no-results view.
     */
    class SearchResultsConsumer(private val noResults: View, private val dialogLeastView: LeastView) : Action1<List<TitleListViewItem>> {
        override fun call(data: List<TitleListViewItem>) {
            if (data.isNotEmpty()) {
                noResults.visibility = View.GONE
                dialogLeastView.visibility = View.VISIBLE
                val adapter = dialogLeastView.adapter as LeastAdapter
                adapter.add(data)
                adapter.notifyDataSetChanged()
            } else {
                noResults.visibility = View.VISIBLE
                dialogLeastView.visibility = View.GONE
            }
        }

    }


    /**
     * Same unwrapping as ListItemsExtractor, applied to search responses. A null response throws.
     */
    private object SearchResultsExtractor : Func1<ListItemResults, List<GenericListItem>> {
        override fun call(results: ListItemResults?): List<GenericListItem> {
            return results!!.results
        }

    }

    private object NonPeopleFilter : Func1<List<GenericListItem>, List<GenericListItem>> {
        override fun call(list: List<GenericListItem>): List<GenericListItem> {
            // Items with mediaType "person" cannot be added to a list and are dropped before
            // conversion.
            return list.filterNot({ it.mediaType == "person" })
        }
    }


    /**
     * Sends a one-item AddItemsRequest built from the title's type and id. On success it closes
     * the search dialog and, if the main list was empty, swaps the empty view back for the list.
     * It then gives the item a ListType from the grid setting, inserts it at index 0 and scrolls
     * there. Failures are ignored and leave the dialog open.
     */
    fun addItemToList(item: TitleListViewItem) {

        //Building request
        val itemRequest = AddItemRequest(item.type, item.id)
        val addRequest = AddItemsRequest(listOf(itemRequest))

        tmdbService.addToList(listId, "Bearer ${userManager.accessToken}", addRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            dialog?.dismiss()

                            logAction("added item")

                            var adapter = leastView.adapter as LeastAdapter
                            if (adapter.itemCount == 0) {
                                leastView.visibility = View.VISIBLE
                                noResults.visibility = View.GONE
                            }
                            item.listType = ListType(userManager.isGridViewEnabled)
                            adapter = leastView.adapter as LeastAdapter
                            adapter.add(item, 0)
                            leastView.scrollToPosition(0)
                        },
                        {})
    }

    /**
     * Converts with the user's region along with the list type the caller supplies.
     */
    override fun convertItem(listItem: GenericListItem, listType: ListType): TitleListViewItem {
        return TitleListViewItem.ToListViewItem(listItem, listType, userManager.region)
    }

    /**
     * Each tap on the add button builds a new search dialog and stores it in dialog, replacing the
     * previous reference.
     */
    fun showAddItemDialog() {
        RxView.clicks(addAction).subscribe {
            val builder = MaterialDialog.Builder(this)
            builder.title(R.string.List_Add_Item)
            builder.customView(R.layout.dialog_account_search, true)
            builder.negativeText(R.string.Cancel)
            builder.showListener {
                onSearchDialogShown(it)
            }

            dialog = builder.build()
            dialog?.show()
        }
    }

    /**
     * Gives each shown dialog its own new search adapter. The keyboard is forced open only when it
     * is not already up. RxBinding's textChanges emits the current text on subscribe, so the 300
     * ms debounce first sees the empty field and clears the list. debounce delivers on a
     * background scheduler, which is why observeOn moves the result back to the main thread. Blank
     * text clears the results, and any other text runs performSearch.
     */
    fun onSearchDialogShown(dialog: DialogInterface) {
        if (dialog is MaterialDialog) {
            val searchText = dialog.customView?.findViewById<View>(R.id.input_search) as TextInputEditText
            searchText.requestFocus()

            val noResults = dialog.customView?.findViewById<View>(R.id.no_results) as RelativeLayout
            val dialogLeastView = dialog.customView?.findViewById<View>(R.id.leastView) as LeastView
            val searchAdapter: LeastAdapter = createSearchAdapter()

            dialogLeastView.adapter = searchAdapter

            if (!isSearchFocused) {
                showSoftKeyboard(searchText)
            }

            RxTextView.textChanges(searchText)
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .map(ToStringMapper)
                    .doOnNext { setSearchText(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { searchString ->
                        if (searchString.isNullOrBlank()) {
                            showSearchResults(noResults, searchAdapter)
                        } else {
                            performSearch(dialogLeastView, noResults, searchString)
                        }

                    }


        }
    }

    private object ToStringMapper : Func1<CharSequence, String> {
        override fun call(sequence: CharSequence?): String {
            return sequence.toString()
        }

    }

    /**
     * Finds the result list through the dialog field rather than through a parameter, shows it,
     * hides the no-results view and empties the adapter.
     */
    fun showSearchResults(noResults: View, searchAdapter: LeastAdapter) {
        dialog?.customView?.findViewById<View>(R.id.leastView)?.visibility = View.VISIBLE
        noResults.visibility = View.GONE
        refreshAdapter(searchAdapter)
    }

    /**
     * notifyDataSetChanged after removeAll makes the list redraw without the removed rows.
     */
    fun refreshAdapter(adapter: LeastAdapter) {
        adapter.removeAll()
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the search dialog's adapter with a single plain-list binder. A tap first hides the
     * keyboard if it is up, then asks for the title's status in this list before adding it. A
     * RetrofitError with any status other than 404, and any other error, are ignored.
     */
    fun createSearchAdapter(): LeastAdapter {

        //Binders
        val binder1 = ListSearchDialogViewBinder(this,
                TitleListViewItem::class.java,
                TitleListItemViewHolder::class.java,
                R.layout.list_item_title)

        binder1.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: TitleListItemViewHolder, item: TitleListViewItem, position: Int) {

                if (isSearchFocused) {
                    val input = dialog?.findViewById(R.id.input_search) as TextView
                    resetSoftInputMode(input)
                }

                // the item is added when the status call answers with code 34 or fails with a 404
                tmdbService.listItemStatus(listId, "Bearer ${userManager.accessToken}", item.id, item.type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it.statusCode == 34) {
                                addItemToList(item)
                            } else {
                                // Any status code other than 34 closes the dialog without adding
                                // the title.
                                dialog?.dismiss()
                            }

                        }, {
                            if (it is RetrofitError) {
                                val response = it.response
                                if (response != null && response.status == 404) {
                                    addItemToList(item)
                                }
                            }
                        })
            }
        })


        val builder = LeastAdapter.Builder()
        builder.binder(binder1)
                .enableSingleMulti(true)

        return builder.build(this)

    }

    /**
     * toggleSoftInput hides the keyboard if it is already visible, so isSearchFocused records that
     * it is now open and stops onSearchDialogShown from toggling it again.
     */
    fun showSoftKeyboard(textView: TextView) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        @Suppress("DEPRECATION")
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        isSearchFocused = true
    }

    /**
     * Sets the window to keep the keyboard hidden and clears the flag, so the next dialog shown
     * will force the keyboard open again.
     */
    fun resetSoftInputMode(textView: TextView) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        isSearchFocused = false
    }

    /**
     * Puts the current public flag, name, position and backdrop into the launching intent and
     * returns resultUpdated (402). It is called after a successful edit and by the row binders. A
     * later deleteList replaces this result with resultDeleted.
     */
    fun setUpdateResult() {
        val returnIntent = intent
        returnIntent.putExtra("public", itemDetail!!.public!!)
        returnIntent.putExtra("name", itemDetail!!.name)
        returnIntent.putExtra("position", position)
        returnIntent.putExtra("backdrop", itemDetail!!.backdrop)
        setResult(resultUpdated, returnIntent)
    }

    /**
     * Runs after onCreate has read the extras, so the saved values take precedence. A missing
     * listId reads as 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        listId = savedInstanceState.getInt("listId")
        listName = savedInstanceState.getString("listName", "")
        position = savedInstanceState.getInt("position", -1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("listId", listId)
        outState.putInt("position", position)
        outState.putString("listName", listName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only an empty first page switches to the empty view. It also removes the endless scroll
     * listener so no further pages are requested. removeItem calls it with page 1 when the last
     * row goes.
     */
    override fun onNoResultsFound(page: Int) {
        super.onNoResultsFound(page)

        if (page == 1) {
            val adapter = listAdapter
            if (adapter.itemCount == 0) {
                leastView.visibility = View.GONE
                noResults.visibility = View.VISIBLE

                if (enableEndlessLoader && endlessListener != null) {
                    leastView.removeOnScrollListener(endlessListener!!)
                }
            }
        }
    }

    /**
     * Visibility follows only the batch just added, not the total number of rows in the adapter.
     */
    override fun addToRecyclerView(results: List<GenericListItem>) {
        super.addToRecyclerView(results)

        if (results.isEmpty()) {
            noResults.visibility = View.VISIBLE
            leastView.visibility = View.GONE
        } else {
            noResults.visibility = View.GONE
            leastView.visibility = View.VISIBLE
        }
    }

    fun logAction(action: String) {
    }

    /**
     * A blank name leaves the current title in place.
     */
    fun updateToolbarTitle(name: String) {
        if (!name.isEmpty()) {
            setToolbarTitle(name)
        }
    }

    /**
     * pos indexes ListSortOptionValues, which pairs with the ListSortOptions shown in the sort
     * dialog. An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    fun getSortValue(pos: Int): String {
        val values = resources.getStringArray(R.array.ListSortOptionValues)
        return if (values[pos] != null) values[pos] else ""
    }

    /**
     * Nothing happens when there is no action bar.
     */
    override fun setToolbarTitle(name: String) {
        val ab = supportActionBar
        ab?.title = name
    }

    /**
     * Called by the row binders with the adapter position. When that removal leaves the list
     * empty, it shows the empty state through onNoResultsFound(1).
     */
    fun removeItem(pos: Int) {
        val adapter = listAdapter
        adapter.remove(pos)

        if (adapter.itemCount == 0) {
            onNoResultsFound(1)
        }

    }

    /**
     * Each emitted index is stored, then the list is cleared and page 1 is loaded again with the
     * sort_by that loader reads from sortSelection. init subscribes once; a second subscription
     * would reload twice for every pick.
     */
    fun bindSortSelection() {
        sortingSelectionSubject
                .filter(NotNullFilter)
                .doOnNext { sortSelection?.sort = it }
                .doOnError(LogErrorAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { resetRecyclerView() }
                .doOnNext { logAction("sort list") }
                .subscribe { loadData(1, true) }
    }

    private object NotNullFilter : Func1<Int, Boolean?> {
        override fun call(value: Int?): Boolean? = value != null

    }

    private object LogErrorAction : Action1<Throwable> {
        override fun call(e: Throwable) {
            e.message.toString()
        }

    }

    /**
     * Used by performSearch, so a failed search only leaves the result list empty.
     */
    private object IgnoreErrorAction : Action1<Throwable> {
        override fun call(error: Throwable?) {
            //Do nothing
        }

    }

    /**
     * Result codes the caller receives: 403 after a delete and 402 after an edit or a change made
     * from a row.
     */
    companion object {

        val resultDeleted = 403
        val resultUpdated = 402
    }


}
