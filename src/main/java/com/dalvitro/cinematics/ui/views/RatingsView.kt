/*
 * A LinearLayout base view that shows the audience, critics, IMDb, Metacritic and TMDb score
 * badges for one title and lets the signed-in user rate it. bind fills the badges from a
 * MovieExtras, showing a container only when its score is present and wiring taps to outside
 * pages. setupRating seeds the account badge and opens a rating dialog, whose positive button
 * either deletes, updates or just closes. Subclasses supply the update and delete requests. A
 * success writes to ratingsManager and refreshes the badge, and an HTTP 401 signs the user out.
 * accountState is shared between the dialog logic and updateRating(Float).
 */
package com.dalvitro.cinematics.ui.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.jakewharton.rxbinding.view.RxView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.api.extras.MovieExtras
import com.dalvitro.cinematics.api.ImdbUrls
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.RatingsStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.reviews.Freshness
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.AccountState
import com.dalvitro.cinematics.tmdb.models.Rating
import com.dalvitro.cinematics.tmdb.models.Status
import com.dalvitro.cinematics.ui.activities.LoginActivity
import com.dalvitro.cinematics.ui.activities.MainActivity
import com.dalvitro.cinematics.util.AppHelper
import com.dalvitro.cinematics.util.IntentBuilder
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotterknife.bindView
import retrofit.RetrofitError
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Subclasses provide type, contentType, subscribe and the two request observables. The lateinit
 * injected fields must be assigned before bind or detach, because bind reads userManager and
 * onDetachedFromWindow closes the stores; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
abstract class RatingsView : LinearLayout {
    @Inject lateinit var ratingsManager: RatingsStore
    @Inject lateinit var watchlistManager: WatchlistStore
    @Inject lateinit var favoriteManager: FavoritesStore

    @Inject lateinit var tmdbService: TmdbService

    @Inject lateinit var userManager: UserManager

    /**
     * Starts as an empty, non-null state. setupRating does not store its argument here; it only
     * copies the argument's rating value in through updateRating(Float), which is what the dialog
     * later reads.
     */
    var accountState : AccountState? = AccountState()
    abstract val contentType: String
    abstract val type: String

    /**
     * Set by ButterKnife in onFinishInflate and released in onDetachedFromWindow.
     */
    private var unbinder: Unbinder? = null

    /**
     * bindView resolves each child lazily on first access, so these are usable only after the
     * layout's children exist.
     */
    val AudienceContainer: RelativeLayout by bindView(R.id.rating_audience_container)
    val AudienceScore: TextView by bindView(R.id.rating_audience_score)
    val AudienceImage: ImageView by bindView(R.id.rating_audience_image)

    val CriticsContainer: RelativeLayout by bindView(R.id.rating_critics_container)
    val CriticsScore: TextView by bindView(R.id.rating_critics_score)
    val CriticsImage: ImageView by bindView(R.id.rating_critics_image)

    val MetacriticContainer: RelativeLayout by bindView(R.id.metacritic_container)
    val MetacriticScore: TextView by bindView(R.id.metacritic_score)

    val ImdbContainer: RelativeLayout by bindView(R.id.rating_imdb_container)
    val ImdbRating: TextView by bindView(R.id.rating_imdb_rating)
    val ImdbImage: ImageView by bindView(R.id.rating_imdb_image)

    val TmdbContainer: RelativeLayout by bindView(R.id.rating_tmdb_container)
    val TmdbRating: TextView by bindView(R.id.rating_tmdb_rating)
    val TmdbImage: ImageView by bindView(R.id.rating_tmdb_image)

    val ratingContainer: RelativeLayout by bindView(R.id.rating_account_container)
    val rating: TextView by bindView(R.id.rating_account_rating)
    val ratingImage: ImageView by bindView(R.id.rating_account_image)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each badge is made visible only when its score is present. A missing score leaves the
     * container's visibility untouched, so it keeps whatever the layout gave it.
     */
    open fun bind(extras: MovieExtras) {
        val ratings = extras.ratings

        if (ratings.audienceRating !== Freshness.NoFreshness) {
            AudienceContainer.visibility = View.VISIBLE
            // A score of 87 is shown as "87%".
            AudienceScore.text = ratings.audienceScore.toString() + "%"
            AudienceImage.setImageResource(getImageResource(ratings.audienceRating))
            AudienceImage.alpha = 255f
            // The audience and critics badges both open the same tomatoUrl through a plain
            // ACTION_VIEW intent.
            AudienceContainer.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(ratings.tomatoUrl)
                    context?.startActivity(intent)
                }
            })
        }

        if (ratings.criticsRating !== Freshness.NoFreshness) {
            CriticsContainer.visibility = View.VISIBLE
            CriticsScore?.setText(ratings.criticsScore.toString() + "%")
            CriticsImage.setImageResource(getImageResource(ratings.criticsRating))
            CriticsImage.alpha = 255f

            CriticsContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(ratings.tomatoUrl)
                    context?.startActivity(intent)
                }
            })
        }

        // Float.MIN_VALUE marks a score that is not available
        if (ratings.imdb != Float.MIN_VALUE) {
            ImdbContainer.visibility = View.VISIBLE
            ImdbRating?.text = ratings.imdb.toString()
            ImdbImage.alpha = 255f

            ImdbContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The page URL is the fixed title prefix with imdbId appended.
                    intent.data = Uri.parse(ImdbUrls.INSTANCE.titleUrlPrefix + ratings.imdbId)
                    context?.startActivity(intent)
                }
            })
        }

        // In Kotlin, Float.MIN_VALUE is the smallest positive float, so this test also hides a
        // metascore of 0 or below, not just the sentinel.
        if (ratings.metascore > Float.MIN_VALUE) {
            MetacriticContainer.visibility = View.VISIBLE
            // toInt truncates, so 72.6 is shown as "72".
            MetacriticScore?.setText(ratings.metascore.toInt().toString())

            val color = getMetascoreColor(ratings.metascore)
            MetacriticContainer.background = ColorDrawable(color)

            // The tap handler is attached only for a non-empty URL. On tap it reads the URL again
            // and passes this view's type to AppHelper.openUrl.
            val url = extras.ratings.metacriticUrl
            if (!url.isNullOrEmpty()) {
                MetacriticContainer.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        AppHelper.openUrl(context, extras.ratings.metacriticUrl, type)
                    }
                })
            }

            // The three-digit "100" is squeezed horizontally to 90% so it fits the badge.
            if (ratings.metascore == 100f) {
                MetacriticScore.textScaleX = .9f
            }
        }

        // The same positive-only rule as metascore applies, so a user score of 0 is hidden.
        if (ratings.userScore > Float.MIN_VALUE) {
            TmdbContainer.visibility = View.VISIBLE
            TmdbRating.text = ratings.userScore.toString()
            TmdbImage.alpha = 255f
            TmdbContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only extras.type "series" opens the TV page; every other type opens the
                    // movie page.
                    if (extras.type == "series") AppHelper.openTmdbTv(context, ratings.tmdbId)
                    else AppHelper.openTmdbMovie(context, ratings.tmdbId)
                }
            })
        }

        // Without sync, tapping the account badge opens the login screen. If setupRating also
        // subscribes, both handlers receive the same taps.
        if (!userManager.isSyncEnabled()) {
            // bindToLifecycle ends the subscription when the view detaches. debounce emits only
            // after 200 ms without another tap, on a background scheduler, so observeOn brings the
            // start of the activity back to the main thread.
            RxView.clicks(this.ratingContainer)
                    .bindToLifecycle(this)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Action1<Void> {
                        override fun call(t: Void?) {
                            IntentBuilder.forContext(context, LoginActivity::class.java)
                                    .start()
                        }
                    })
        }

    }

    /**
     * Called from onAttachedToWindow each time the view is attached.
     */
    abstract fun subscribe()

    /**
     * A null state returns before any tap handler is registered, so the rating dialog can't be
     * opened. Each call adds another click subscription.
     */
    open fun setupRating(accountState: AccountState?) {
        if (accountState == null) return

        val cRating = accountState.rating
        if (cRating != null) updateRating(cRating.value)

        RxView.clicks(this.ratingContainer)
                .bindToLifecycle(this)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Void> {
                    override fun call(t: Void?) {
                        MaterialDialog.Builder(context).apply {
                            title(resources.getString(R.string.Rate))
                            // With autoDismiss off, the buttons don't close the dialog.
                            // onDismissDialog and the request callbacks dismiss it explicitly.
                            autoDismiss(false)
                            customView(R.layout.dialog_account_rating, true)
                            negativeText(resources.getString(R.string.Cancel))
                            positiveText(resources.getString(R.string.Rate))
                            // The rating bar exists only once the dialog is shown, so it is seeded
                            // from accountState at that point.
                            showListener {
                                updateRatingCurrentState(it)
                            }

                            onNegative { dialog, action ->
                                onDismissDialog(dialog, action)
                            }
                            onPositive { dialog, action ->
                                onPositiveDialog(dialog, action)
                            }
                        }.show()
                    }
                })
    }

    /**
     * Maps each freshness to its badge drawable. NoFreshness, null and any other value give -1;
     * bind calls this only after ruling out NoFreshness.
     */
    fun getImageResource(freshness: Freshness?): Int {
        when (freshness) {
            Freshness.CertifiedFresh -> return R.drawable.certified_fresh_logo_textless
            Freshness.Fresh -> return R.drawable.critics_score_fresh
            Freshness.Upright -> return R.drawable.audience_score_fresh
            Freshness.Spilled -> return R.drawable.audience_rotten
            Freshness.Rotten -> return R.drawable.critics_score_rotten
            else -> return -1
        }
    }

    /**
     * The ranges are closed, so fractional scores in the gaps fall through. For example, 60.5 is
     * in neither 61..100 nor 40..60 and ends up red, as do scores below 0 or above 100.
     */
    open fun getMetascoreColor(score: Float): Int {
        if (score in 61f..100f) {
            return resources.getColor(R.color.meta_green)
        }
        else if (score in 40f..60f) {
            return resources.getColor(R.color.meta_yellow)
        }
        else if (score in 0f..39f) {
            return resources.getColor(R.color.meta_red)
        }

        return resources.getColor(R.color.meta_red)
    }

    /**
     * Runs after an HTTP 401 from either request. It shows a toast, refreshes the session, empties
     * the favorites and watchlist stores, then starts MainActivity as a new task.
     */
    open fun onUnauthorizedAccess() {
        Toast.makeText(context, resources.getText(R.string.Unauthorized), Toast.LENGTH_LONG).show()

        userManager.refreshSession()
        favoriteManager.clearAll()
        watchlistManager.clearAll()

        val builder = IntentBuilder.forContext(context, MainActivity::class.java)
        builder.withNewTask()
        builder.start()
    }

    /**
     * Only a MaterialDialog is handled. The bar is set to the stored rating, or 0 when there is
     * none. A positive value goes into the title. Otherwise the Rate button is disabled, so
     * nothing can be submitted until the user picks a value.
     */
    open fun updateRatingCurrentState(dialog: DialogInterface) {
        if (dialog is MaterialDialog) {
            val view = dialog.customView!!
            val rating = view.findViewById(R.id.account_rating) as SimpleRatingBar
            val state = accountState
            if (state != null) {
                // A missing rating counts as 0.
                val currentRating = state.rating?.value ?: 0f
                rating.rating = currentRating

                var negativeText: View
                if (rating.rating > 0f && rating.rating != Float.MIN_VALUE) {
                    updateDialogTitle(dialog, rating.rating)
                }
                else {
                    // Despite the variable's name, this is the positive (Rate) button.
                    negativeText = dialog.getActionButton(DialogAction.POSITIVE)
                    negativeText.isEnabled = false;
                }
            }

            // Captured by the listener for this dialog only, so the label is switched back to Rate
            // just when Unrate was shown.
            var unrateShown = false;
            rating.setOnRatingBarChangeListener(object : SimpleRatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
                    updateDialogTitle(dialog, rating)

                    var val2: Float = accountState?.rating?.value ?: 0f
                    // The sentinel is treated as no stored rating.
                    if (val2 == Float.MIN_VALUE) val2 = 0f

                    // When a rating is stored and the bar is dragged to 0, the button becomes
                    // Unrate. Example: stored 7, bar 0 gives "Unrate", enabled.
                    if (rating == 0f && val2 > 0) {
                        dialog.setActionButton(DialogAction.POSITIVE, R.string.Unrate)
                        unrateShown = true
                    } else {
                        if (unrateShown) {
                            unrateShown = false
                            dialog.setActionButton(DialogAction.POSITIVE, R.string.Rate)
                        }
                    }

                    // The button is disabled only when both the stored rating and the bar are 0,
                    // since there is nothing to add or remove.
                    if (val2 == 0f && rating == 0f) {
                        val negativeText = dialog.getActionButton(DialogAction.POSITIVE)
                        negativeText.isEnabled = false;
                    } else {
                        val negativeText = dialog.getActionButton(DialogAction.POSITIVE)
                        negativeText.isEnabled = true;
                    }
                }
            })
        }
    }

    open fun onDismissDialog(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }

    /**
     * Chooses one of three outcomes. For example, with a stored 6: a bar at 0 deletes, a bar at 8
     * sends 8, and a bar at 6 just closes the dialog.
     */
    open fun onPositiveDialog(dialog: MaterialDialog, action: DialogAction) {
        var view = dialog.customView!!
        val ratingBar = view.findViewById(R.id.account_rating) as SimpleRatingBar
        val currentRating = accountState?.rating?.value ?: 0f

        if (ratingBar.rating == 0f && currentRating > 0) {
            deleteTmdbRating(dialog, ratingBar)
        }
        else if (ratingBar.rating != currentRating){
            var newRating = Rating()
            newRating.value = ratingBar.rating
            updateTmdbRating(dialog, ratingBar, newRating)
        }
        else {
            dialog.dismiss()
        }
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread. On success,
     * the rating is recorded locally under accountState's id and type, the badge is refreshed, and
     * the dialog closes. Only an HTTP 401 is acted on; other failures leave the dialog open.
     */
    open fun updateTmdbRating(dialog: MaterialDialog, ratingBar: SimpleRatingBar, rating: Rating) {
        // The Rating argument selects the abstract overload that returns the request, not
        // updateRating(Float).
        updateRating(rating)
                .subscribeOn(Schedulers.io())
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Status> {
                    override fun call(t: Status?) {
                        ratingsManager.addRating(accountState!!.id, ratingBar.rating, type)

                        trackAction()
                        // The Float overload updates the badge text, its alpha and accountState.
                        updateRating(ratingBar.rating)
                        dialog.dismiss()
                    }
                }, object : Action1<Throwable> {
                    override fun call(t: Throwable?) {
                        if (t is RetrofitError) {
                            if (t.kind == RetrofitError.Kind.HTTP) {
                                if (t.response.status == 401) {
                                    onUnauthorizedAccess()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Mirrors updateTmdbRating for removal. The bar reads 0 on this path, so the badge returns to
     * the Rate label.
     */
    open fun deleteTmdbRating(dialog: MaterialDialog, ratingBar: SimpleRatingBar) {
        deleteRating()
                .subscribeOn(Schedulers.io())
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Status> {
                    override fun call(t: Status?) {
                        ratingsManager.removeRating(accountState!!.id, type)
                        trackAction()
                        updateRating(ratingBar.rating)
                        dialog.dismiss()
                    }
                }, object : Action1<Throwable> {
                    override fun call(t: Throwable?) {
                        if (t is RetrofitError) {
                            if (t.kind == RetrofitError.Kind.HTTP) {
                                if (t.response.status == 401) {
                                    onUnauthorizedAccess()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Empty hook that runs after each successful update or delete.
     */
    open fun trackAction() {

    }

    /**
     * Returns the request that saves the rating; it is subscribed on the io scheduler.
     */
    abstract fun updateRating(rating: Rating): Observable<Status>

    abstract fun deleteRating(): Observable<Status>

    /**
     * A value of 0 or the sentinel dims the badge and shows the "Rate" label; any other value is
     * shown as is, so 7.5 reads "7.5". accountState must be non-null, or the !! below throws.
     */
    open fun updateRating(rating: Float) {
        val sRating = rating

        if (sRating == 0f || sRating == Float.MIN_VALUE) {
            // 0.3 is 30% of full opacity.
            ratingImage.alpha = 0.3f
            this@RatingsView.rating.text = resources.getString(R.string.Rate)
        }
        else {
            this@RatingsView.rating.text = sRating.toString()
            ratingImage.alpha = 255f
        }

        // A Rating is created when none exists, so the value always has somewhere to go.
        if (accountState?.rating == null) {
            accountState?.rating = Rating()
        }
        (accountState?.rating)!!.value = sRating
    }

    /**
     * A bar at 0 gives the title "Rate". A whole value drops its decimals, so 8.0 gives "Rate
     * 8/10", while 7.5 gives "Rate 7.5/10".
     */
    open fun updateDialogTitle(dialog: MaterialDialog, rating: Float) {
        if (rating == 0f) {
            dialog.setTitle(R.string.Rate)
        }
        else {
            val title = resources.getString(R.string.Rate)
            val outp = (if (rating % 1 == 0f) { rating.toInt().toString() } else { rating.toString() }) + "/" + "10"

            dialog.setTitle(title + " " + outp)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children exist only after inflation, so binding has to wait until here.
        unbinder = ButterKnife.bind(this)
    }

    override fun onAttachedToWindow() {
        // subscribe runs before the superclass attach logic.
        subscribe()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ButterKnife bindings before the stores are closed.
        unbinder?.unbind()

        ratingsManager.close()
        watchlistManager.close()
        favoriteManager.close()
    }

}
