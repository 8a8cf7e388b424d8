/*
 * Shows actor details as a list inside an ActorDetailsActivity. init builds a LeastAdapter for
 * leastView, then subscribes to the activity's credits() stream on the io scheduler. Each value
 * the stream emits is wrapped in an ActorDetailsViewItem and added to the adapter on the main
 * thread. The subscription is tied to the fragment's lifecycle, and any error goes to
 * ErrorIgnorer. onDestroyView sets the adapter back to null.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.View
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.actor.ActorDetailsViewBinder
import com.dalvitro.cinematics.ui.actor.ActorDetailsViewHolder
import com.dalvitro.cinematics.ui.actor.ActorDetailsViewItem
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import kotterknife.bindView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class ActorInfoFragment : CinematicsFragment() {
    override fun getEventName(): String {
        return "Actor Information"
    }

    override fun getEventType(): String {
        return "Actor"
    }

    override fun getEventCategory(): String {
        return "View"
    }

    /**
     * Assigned only in setupDetailsAdapter and cleared to null in onDestroyView.
     */
    var detailsAdapter: LeastAdapter? = null
        private set

    val leastView: LeastView by bindView(R.id.leastView)

    /**
     * Create an adapter to hold actor details.
     */
    fun setupDetailsAdapter() {
        val viewBinder2 = ActorDetailsViewBinder(context!!,
                ActorDetailsViewItem::class.java,
                ActorDetailsViewHolder::class.java,
                R.layout.layout_actor_details)

        detailsAdapter = LeastAdapter.Builder().binder(viewBinder2).build(activity)
        leastView.adapter = detailsAdapter
    }

    override fun init(view: View) {
        setupDetailsAdapter()

        (activity as ActorDetailsActivity).credits()
                .bindToLifecycle(this)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emission adds one item, so the list grows with every value the stream
                    // delivers.
                    detailsAdapter!!.add(ActorDetailsViewItem(it))
                }, ErrorIgnorer)
    }

    override fun getFragmentResourceId(): Int {
        return R.layout.layout_list_no_padding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection takes the application from the fragment's context.
        CinematicsApplication.fromContext(context!!).appComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailsAdapter = null
    }

    /**
     * Passed as the onError handler, so a failing credits stream ends without a crash or any
     * change to the list.
     */
    object ErrorIgnorer : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            // Errors are ignored
        }
    }
}
