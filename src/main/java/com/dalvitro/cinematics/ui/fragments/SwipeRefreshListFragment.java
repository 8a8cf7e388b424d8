/*
 * Adds a pull-to-refresh spinner to ListRefreshFragment's paged list. loadData shows the spinner,
 * runs the page loader on a new thread tied to the fragment lifecycle, then on the main thread
 * optionally clears the list, resets the layout (which hides the spinner), and either appends the
 * items or reports no results. The noResultsFound flag links the empty-result path to the refresh
 * listener.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.EndlessScrollListener;

import java.util.List;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotterknife.KotterKnifeKt;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class SwipeRefreshListFragment<T, H> extends ListRefreshFragment<T, H> {
  static final KProperty[] $$delegatedProperties;

  /**
   * Set when a load returns an empty list. The refresh listener clears it when it reattaches the
   * endless scroll listener.
   */
  private boolean noResultsFound;
  private final ReadOnlyProperty swipeRefreshLayoutDelegate = KotterKnifeKt.bindView(this, R.id.swipeContainer);

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl swipeRefreshLayoutProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SwipeRefreshListFragment.class), "swipeRefreshLayout", "getSwipeRefreshLayout()Landroidx/swiperefreshlayout/widget/SwipeRefreshLayout;");
    Reflection.property1(swipeRefreshLayoutProperty);
    properties[0] = swipeRefreshLayoutProperty;
    $$delegatedProperties = properties;
  }

  public final boolean getNoResultsFound() {
    return this.noResultsFound;
  }

  public final SwipeRefreshLayout getSwipeRefreshLayout() {
    return (SwipeRefreshLayout) this.swipeRefreshLayoutDelegate.getValue(this, $$delegatedProperties[0]);
  }

  @Override
  public void init(View view) {
    setupSwipeRefreshLayout();
    super.init(view);
  }

  @Override
  public void loadData(int page, boolean resetList) {
    // The spinner is shown before subscribing. Both the item path and the error path call
    // resetLayout, which hides it again.
    getSwipeRefreshLayout().setRefreshing(true);
    // doOnError only observes the failure, so the error still reaches the second subscribe
    // callback. Loading runs on a new thread, and results arrive on the main thread.
    loader(page).doOnError(NoOpErrorAction.INSTANCE).subscribeOn(rx.schedulers.Schedulers.newThread()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<List>() {
      @Override
      public final void call(List list) {
        if (resetList) {
          resetRecyclerView();
        }
      }
    }).doOnNext(new Action1<List>() {
      @Override
      public final void call(List list) {
        resetLayout(page);
      }
    }).subscribe(new Action1<List>() {
      @Override
      public final void call(List list) {
        // For example, an empty first page skips addToRecyclerView and calls onNoResultsFound(1),
        // which also sets the flag.
        if (kotlin.collections.CollectionsKt.any(list)) {
          addToRecyclerView(list);
        } else {
          onNoResultsFound(page);
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public final void call(Throwable error) {
        error.getMessage();
        // The layout is reset on failure too, so the spinner stops.
        resetLayout(page);
      }
    });
  }

  @Override
  public void onNoResultsFound(int page) {
    super.onNoResultsFound(page);
    this.noResultsFound = true;
  }

  @Override
  public void resetLayout(int page) {
    if (getSwipeRefreshLayout().isRefreshing()) {
      getSwipeRefreshLayout().setRefreshing(false);
    }
    super.resetLayout(page);
  }

  public final void setNoResultsFound(boolean noResultsFound) {
    this.noResultsFound = noResultsFound;
  }

  public void setupSwipeRefreshLayout() {
    getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public final void onRefresh() {
        // All three must hold: the last load found nothing, endless loading is on, and a listener
        // exists. Only then is the flag cleared and the listener re-added to the list from
        // getLeastView before page 1 reloads with a reset.
        if (getNoResultsFound() && getEnableEndlessLoader() && getEndlessListener() != null) {
          setNoResultsFound(false);
          RecyclerView view = getLeastView();
          EndlessScrollListener endlessListener = getEndlessListener();
          view.addOnScrollListener(endlessListener);
        }

        loadData(1, true);
      }
    });
  }
}
