/*
 * Shows the signed-in user's TMDb account lists in a paged, swipe-refreshable list and lets the
 * user create new ones. The superclass drives paging through loader. convertItem turns each
 * AccountList into an AccountListViewItem, which the LeastAdapter from setupAdapter displays.
 * Tapping a row opens AccountListDetailActivity for a result, and onActivityResult then removes or
 * edits that row using the position it sent out. The floating button opens a create dialog that
 * adds the new row locally, and keyboardShown links showSoftInput with resetSoftInputMode across
 * the dialog's show and dismiss.
 */
package com.dalvitro.cinematics.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.PinkiePie
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.AccountList
import com.dalvitro.cinematics.tmdb.models.CreateListRequest
import com.dalvitro.cinematics.tmdb.models.ListRequestResponse
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.AccountListDetailActivity
import com.dalvitro.cinematics.ui.lists.AccountListViewBinder
import com.dalvitro.cinematics.ui.lists.AccountListViewHolder
import com.dalvitro.cinematics.ui.lists.AccountListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * tmdbService is lateinit and filled by injection in onCreate, so reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class AccountListFragment : SwipeRefreshListFragment<AccountList, AccountListViewItem>() {

    /* TMDb Service */
    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * These views are looked up lazily on first access, so they can only be read once the
     * fragment's layout exists.
     */
    val toolbar by bindView<Toolbar>(R.id.toolbar)
    val progressBar by bindView<ProgressBar>(R.id.progress_bar)
    val noResults by bindView<RelativeLayout>(R.id.no_results)
    val addAction by bindView<FloatingActionButton>(R.id.main_action)

    /**
     * Records whether showSoftInput has forced the keyboard open, so the dialog neither toggles it
     * twice nor hides it when it was never shown.
     */
    private var keyboardShown = false

    override val enableEndlessLoader = true

    override val supportsLogin = false

    override fun getEventType(): String = "List"

    override fun getEventName() = "Account List Listing"

    override fun getEventCategory() = "View"

    /**
     * The empty state is decided before super appends the page. It shows only when this page is
     * empty and nothing is listed yet. For example, an empty page 2 after 20 rows keeps the list
     * visible.
     */
    override fun addToRecyclerView(results: List<AccountList>) {
        progressBar.visibility = View.GONE
        toggleNoResults(results.isEmpty() && listAdapter.itemCount == 0)

        super.addToRecyclerView(results)
    }

    /**
     * Copies the list fields into the view item in constructor order; public is passed through
     * unchanged, matching the 1/0 form used elsewhere.
     */
    override fun convertItem(list: AccountList, listType: ListType): AccountListViewItem {
        return AccountListViewItem(list.id, list.favoriteCount, list.itemCount,
                list.language, list.name, list.description, list.backdropPath, list.public)
    }

    fun resetSoftInputMode() {
        val activity = activity!!
        // Asks the window to keep the keyboard hidden and clears the flag, so the next dialog will
        // show it again.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        keyboardShown = false
    }

    override fun getFragmentResourceId() = R.layout.layout_activity_list_account_lists

    override val loadOnLoad = true

    /**
     * Sets up the toolbar, options menu, instance retention, banner and add button before
     * super.init, so the superclass starts with the toolbar and button already wired.
     */
    override fun init(view: View) {
        setupToolbar()

        setHasOptionsMenu(true)

        retainInstance = true

        loadBannerAd()

        setupAddAction()
        super.init(view)
    }

    fun isKeyboardShown(): Boolean {
        return keyboardShown
    }

    /**
     * Removing the last row swaps in the empty view and resets the recycler view through the
     * superclass.
     */
    fun removeItem(position: Int) {
        listAdapter.remove(position)

        if (listAdapter.itemCount == 0) {
            toggleNoResults(isVisible = true)
            resetRecyclerView()
        }
    }

    fun setupAddAction() {
        addAction.setOnClickListener {
            val context = context!!

            // Build the create-list dialog
            MaterialDialog.Builder(context)
                    .title(R.string.List_Create_List)
                    .customView(R.layout.dialog_account_add_edit_list, true)
                    .negativeText(R.string.Cancel)
                    .positiveText(R.string.List_Create)
                    .onPositive { dialog, action ->
                        val title = dialog.customView?.findViewById<View>(R.id.input_title) as TextInputEditText
                        val description = dialog.customView?.findViewById<View>(R.id.input_description) as TextInputEditText
                        val public = dialog.customView?.findViewById<View>(R.id.input_public) as SwitchCompat

                        // Send the Request!
                        val request = CreateListRequest(title.text.toString(), userManager.language,
                                description.text.toString(), public.isChecked)

                        // The request is bound to the fragment lifecycle, runs on the io
                        // scheduler, delivers on the main thread, and is cached so its result is
                        // replayed to the subscriber below.
                        val observable = tmdbService.createList(request, "Bearer ${userManager.accessToken}")
                                .bindToLifecycle(this@AccountListFragment)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()

                        observable.subscribe({ response: ListRequestResponse ->
                            trackAction("create list")

                            // The server returns only the new id, so the row is built locally with
                            // zero counts, an empty backdrop and the switch state as 1 or 0.
                            val item = AccountListViewItem(response.id, 0, 0, userManager.language,
                                    title.text.toString(), description.text.toString(), "",
                                    if (public.isChecked) 1 else 0)

                            // An empty adapter means the empty view is showing, so it is cleared,
                            // given the item, and the list made visible again. Otherwise the item
                            // goes on top and the list scrolls to it.
                            if (listAdapter.itemCount == 0) {
                                listAdapter.removeAll()
                                listAdapter.add(item)

                                toggleNoResults(false)
                            } else {
                                listAdapter.add(item, 0)
                                leastView.scrollToPosition(0)
                            }

                            dialog.dismiss()
                        }, { error ->
                            Toast.makeText(activity, R.string.List_Error, Toast.LENGTH_LONG).show()
                        })

                    }
                    .dismissListener { dialog: DialogInterface? ->
                        // Hide the keyboard again if it was shown for this dialog
                        if (isKeyboardShown()) {
                            // Only resets when showSoftInput set the flag, so dismissing without
                            // the keyboard leaves the window mode alone.
                            resetSoftInputMode()
                        }
                    }
                    .showListener { dialog: DialogInterface? ->
                        if (dialog is MaterialDialog) {
                            val titleLayout = dialog.findViewById(R.id.input_layout_title) as TextInputLayout
                            val mInputTitle = dialog.findViewById(R.id.input_title) as TextInputEditText

                            // Focus the title EditText
                            mInputTitle.requestFocus()

                            // Show keyboard
                            if (!isKeyboardShown())
                                // toggleSoftInput flips the keyboard state, so the flag check
                                // stops a second show from closing it.
                                showSoftInput()

                            // Enable/Disable the Positive Button depending on whether the title is empty.
                            RxTextView.textChangeEvents(mInputTitle)
                                    .subscribe { event ->
                                        val submitButton = dialog.getActionButton(DialogAction.POSITIVE)
                                        val title = event.text().toString()

                                        // An empty title disables Create and shows the name error.
                                        // A non-empty title re-enables it only if it is currently
                                        // disabled, so the error is cleared just once per
                                        // empty-to-filled change.
                                        if (title.isEmpty()) {
                                            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = false

                                            // Set the input to be invalid!
                                            titleLayout.isErrorEnabled = true
                                            titleLayout.error = getString(R.string.List_Name_Error)
                                        } else if (!submitButton.isEnabled) {
                                            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = true

                                            // Set the input to be valid!
                                            titleLayout.error = null
                                            titleLayout.isErrorEnabled = false
                                        }
                                    }
                        }
                    }
                    .show()
        }
    }

    /**
     * Sends curPage and the account id with the user's language as a query map and emits only the
     * results list of the page. userManager.account must be set, otherwise the !! throws.
     */
    override fun loader(curPage: Int): Observable<List<AccountList>> {
        val requestBuilder = HashMap<String, String>()

        requestBuilder.put("language", userManager.language)
        val account = userManager.account!!

        return tmdbService.accountLists(curPage, account.id, "Bearer ${userManager.accessToken}", requestBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.results }
    }

    fun showSoftInput() {
        val activity = activity!!

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard open for the focused title field and sets the flag that
        // resetSoftInputMode later clears.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        keyboardShown = true
    }

    /**
     * Keeps the list and the empty view mutually exclusive: exactly one of them is visible.
     */
    fun toggleNoResults(isVisible: Boolean) {
        if (isVisible) {
            leastView.visibility = View.GONE
            noResults.visibility = View.VISIBLE
        } else {
            leastView.visibility = View.VISIBLE
            noResults.visibility = View.GONE
        }
    }

    fun trackAction(action: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both branches read the "position" extra that the click listener in setupAdapter put into
        // the detail intent. A missing extra falls back to -1.
        if (requestCode == detailRequestCode && resultCode == AccountListDetailActivity.resultDeleted) {
            if (data != null) {
                removeItem(data.extras!!.getInt("position", -1))
            }
        } else if (requestCode == detailRequestCode && resultCode == AccountListDetailActivity.resultUpdated) {
            if (data != null) {
                val position = data.extras!!.getInt("position", -1)
                val public = data.extras!!.getBoolean("public")
                // The name extra is required, so the !! throws if the detail screen sends an
                // update without it. A missing backdrop becomes an empty string.
                val name = data.extras!!.getString("name")!!
                val backdrop = data.extras!!.getString("backdrop", "")

                updateListItem(position, name, public, backdrop)
            }
        }
    }

    /**
     * Injection happens here, before init and loader can reach tmdbService.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Set menu
        setHasOptionsMenu(true)

        // Inject
        CinematicsApplication
                .fromFragment(this)
                .dataComponent
                .injectAccountListFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * When nothing has been loaded at all, the empty view is shown and the superclass's endless
     * listener is attached again when endless loading is on.
     */
    override fun onNoResultsFound(curPage: Int) {
        super.onNoResultsFound(curPage)
        if (listAdapter.itemCount == 0) {
            leastView.visibility = View.GONE
            noResults.visibility = View.VISIBLE

            if (enableEndlessLoader && endlessListener != null) {
                leastView.addOnScrollListener(endlessListener!!)
            }
        }
    }

    /**
     * Edits the cached view item in place and redraws only that row. It assumes position still
     * matches the row opened in the detail screen.
     */
    fun updateListItem(position: Int, name: String, public: Boolean, backdrop: String) {
        val listItem = listAdapter.getItem(position) as AccountListViewItem
        listItem.name = name
        listItem.public = if (public) 1 else 0
        listItem.backdropPath = backdrop

        listAdapter.notifyItemChanged(position)
    }

    override fun setupAdapter(): LeastAdapter {
        val context = context!!

        val listItAdapter = AccountListViewBinder(context,
                AccountListViewItem::class.java, AccountListViewHolder::class.java, R.layout.list_item_account_list)

        // Each row opens the detail screen for a result with the list id, name and adapter
        // position, using the same request code that onActivityResult checks.
        listItAdapter.setListItemClickListener { holder, item, position ->
            IntentBuilder.forActivity(activity, AccountListDetailActivity::class.java)
                    .withInt("listId", item.id)
                    .withString("listName", item.name)
                    .withInt("position", position)
                    .startForResult(this, getDetailRequestCode())
        }

        // Declare the Adapter Builder
        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(listItAdapter)
        // Build The Adapter
        return adapterBuilder.build(context)
    }

    /**
     * The toolbar becomes the activity's support action bar, and the title and menu indicator are
     * then set on that action bar when it exists.
     */
    fun setupToolbar() {
        toolbar.setTitle(R.string.Discover)

        // Wire up the Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        // Support the Drawer Indicator
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.Menu_Your_Lists)
        }
    }

    /**
     * One request code is shared by startForResult in setupAdapter and the check in
     * onActivityResult, so the two must stay equal.
     */
    companion object {
        // Request Codes
        private val detailRequestCode = 20302

        fun getDetailRequestCode(): Int {
            return detailRequestCode
        }
    }

}
