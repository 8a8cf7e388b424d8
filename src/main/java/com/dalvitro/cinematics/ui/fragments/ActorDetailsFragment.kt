/*
 * Shows one actor's details as a row in a LeastView list. init first builds the adapter, then
 * subscribes to the actor subject of the hosting ActorDetailsActivity. For each actor emitted, it
 * adds an ActorDetailsViewItem on the main thread. Errors go to EmptyErrorHandler, which ignores
 * them. The adapter exists from init until onDestroyView clears it.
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
import rx.schedulers.Schedulers

class ActorDetailsFragment : CinematicsFragment() {

    override fun getEventCategory(): String = "View"

    override fun getEventType(): String = "Actor"

    override fun getEventName(): String = "Actor Information"

    override fun getFragmentResourceId(): Int = R.layout.layout_list_no_padding

    /**
     * Null before init and after onDestroyView.
     */
    var listAdapter: LeastAdapter? = null

    val leastView: LeastView by bindView(R.id.leastView)

    override fun init(view: View) {
        // This must run before subscribing, because the subscriber dereferences listAdapter with
        // !!. An actor arriving while it is null would throw.
        setupRecycleView()
        val observable = (activity as ActorDetailsActivity).orCreateActorSubject
        // Bound to the fragment lifecycle. Each emission adds another row, and earlier rows are
        // kept.
        observable.bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { actor ->
                    listAdapter!!.add(ActorDetailsViewItem(actor))
                }, EmptyErrorHandler)
    }


    fun setupRecycleView() {
        val binder = ActorDetailsViewBinder(context!!, ActorDetailsViewItem::class.java,
                ActorDetailsViewHolder::class.java, R.layout.layout_actor_details)
        val listAdapter = LeastAdapter.Builder()
        listAdapter.binder(binder)
        // The local builder shadows the field's name. The built adapter is stored in the field and
        // given to leastView.
        this.listAdapter = listAdapter.build(activity)
        leastView.setAdapter(this.listAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before init builds any views.
        CinematicsApplication.fromContext(context!!).dataComponent.injectActorDetailsFragment(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view. setupRecycleView builds a new adapter when it runs again.
        listAdapter = null
    }
}
