// Stand-in for the kotterknife copy in package butterknife (the older file of kotterknife's
// bindView/bindOptionalView); it hands over to the kotterknife stand-in. Its facade is
// butterknife.KotterKnifeKt, which clashes with nothing in the real butterknife library.
package butterknife

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotterknife.bindOptionalView as kotterBindOptionalView
import kotterknife.bindView as kotterBindView

/** Binds the view with [id] inside this view; fails on first read if it is missing. */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = kotterBindView(id)

/** Binds the view with [id] inside this activity's content; fails on first read if it is missing. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = kotterBindView(id)

/** Binds the view with [id] inside this fragment's view; fails on first read if it is missing. */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = kotterBindView(id)

/** Binds the view with [id] inside this holder's item view; fails on first read if it is missing. */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        kotterBindView(id)

/** Binds the view with [id] inside this view, or null if there is none. */
fun <V : View> View.bindOptionalView(id: Int): ReadOnlyProperty<View, V?> = kotterBindOptionalView(id)

/** Binds the view with [id] inside this activity's content, or null if there is none. */
fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> = kotterBindOptionalView(id)

/** Binds the view with [id] inside this fragment's view, or null if there is none. */
fun <V : View> Fragment.bindOptionalView(id: Int): ReadOnlyProperty<Fragment, V?> = kotterBindOptionalView(id)

/** Binds the view with [id] inside this holder's item view, or null if there is none. */
fun <V : View> RecyclerView.ViewHolder.bindOptionalView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V?> =
        kotterBindOptionalView(id)
