/*
 * Shows the details of a TV show in a vertical panel. Child views are looked up lazily through
 * kotterknife, so bind must run only after the layout has been inflated. bind fills each field and
 * puts the NA string in place of missing values. The overview text can be tapped to expand or
 * collapse it, and the view's tag stores which of the two states it is in. A ButterKnife binding
 * is created in onFinishInflate and released in onDetachedFromWindow.
 */
package com.dalvitro.cinematics.ui.tvshow.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.util.AppHelper
import com.dalvitro.cinematics.util.StringUtils
import com.dalvitro.cinematics.tmdb.models.TvShow
import kotterknife.bindView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class TVShowDetailsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : LinearLayout(context, attrs, defStyleAttr) {

    val description: TextView by bindView(R.id.description)
    val container: RelativeLayout by bindView(R.id.info_container)
    val firstAirDate: TextView by bindView(R.id.firstair_date)
    val lastAirDate: TextView by bindView(R.id.lastair_date)
    val networks: TextView by bindView(R.id.networks)
    val creators: TextView by bindView(R.id.creators)
    val showtype: TextView by bindView(R.id.showtype)
    val showstatus: TextView by bindView(R.id.status)
    val homepage: TextView by bindView(R.id.homepage)
    val originalTitle: TextView by bindView(R.id.original_title)
    val originalLanguage: TextView by bindView(R.id.original_language)

    /**
     * Stays null until onFinishInflate, so a detach that happens before inflation finishes unbinds
     * nothing.
     */
    private var unbinder: Unbinder? = null

    /**
     * Both shorter constructors chain to the three-argument one, using null attrs and a default
     * style of 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun bind(tvshow: TvShow) {
        val notAvailable = resources.getString(R.string.NA)

        if (!StringUtils.isNullOrEmpty(tvshow.overview)) {
            description.setText(tvshow.overview)
            // A tag of true means collapsed, so the first tap expands the text to 50 lines and the
            // next tap shrinks it back to 4, each taking 200.
            description.setTag(true)
            description.ellipsize = TextUtils.TruncateAt.END
            description.isFocusable = true

            description.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The tag is always set to a Boolean before this listener exists, so the cast
                    // holds.
                    if (description.getTag() as Boolean) {
                        description.setTag(false)
                        AppHelper.animateMaxLines(description, 50, 200)
                    } else {
                        description.setTag(true)
                        AppHelper.animateMaxLines(description, 4, 200)
                    }
                }
            })
        } else {
            description.setText(R.string.NoOverview)
        }

        // The date is formatted with the default locale, so 7 January 2015 shows as "January 07,
        // 2015" in English.
        firstAirDate.setText(if (tvshow.hasFirstAirDate()) tvshow.firstAirDate?.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")) else notAvailable)
        // LocalDate.MIN counts as no date, the same as null.
        lastAirDate.setText(if (tvshow.lastAirDate != null && tvshow.lastAirDate != LocalDate.MIN) tvshow.lastAirDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")) else notAvailable)

        // joinToString uses ", " as the separator, so names A and B show as "A, B".
        networks.setText(if (tvshow.networks.any()) tvshow.networks.map { it.name }.joinToString() else notAvailable)
        creators.setText(if (!tvshow.creators.isEmpty()) tvshow.creators.map { it.name }.joinToString() else notAvailable)

        showtype.setText(textWithDefault(tvshow.showType, notAvailable))
        showstatus.setText(textWithDefault(tvshow.status, notAvailable))
        homepage.setText(textWithDefault(tvshow.homepage, notAvailable))
        originalTitle.setText(textWithDefault(tvshow.originalName, notAvailable))

        // A null or empty language code leaves this field's text as it already is.
        if (tvshow.originalLanguage?.isNotEmpty() ?: false) {
            val locale = Locale(tvshow.originalLanguage)
            // For a code of "fr", displayLanguage gives "French" in an English locale. capitalize
            // raises the first letter in locales whose language names are lowercase, so "français"
            // becomes "Français".
            originalLanguage.setText(locale.displayLanguage.capitalize())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        unbinder?.unbind()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        unbinder = ButterKnife.bind(this)
    }

    fun textWithDefault(text: String?, defaultValue: String)
            = if (StringUtils.isNullOrEmpty(text)) defaultValue else text!!
}
