/*
 * Shows a paged list, in list or grid form, of TV shows similar to one show, and opens the details
 * screen for a tapped show. onCreate injects dependencies and reads the show id from the intent
 * extras, and init sets the action bar title from the same extras. loader fetches each page
 * through TmdbService.tvSimilar with the user's language and unwraps it with ResultsMapper.
 * convertItem turns each show into a row item, and setupAdapter supplies the two binders. The id
 * is saved to and restored from instance state under BUNDLE_TMDb_ID.
 */
package com.dalvitro.cinematics.ui.tvshow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.activities.ListingActivity;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem;
import com.dalvitro.cinematics.util.IntentBuilder;
import com.dalvitro.cinematics.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import io.c0nnector.github.least.LeastAdapter;
import io.c0nnector.github.least.ListItemListener;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public final class TvShowSimilarListActivity extends ListingActivity<TvShow, TvShowListViewItem> {

    /**
     * Exposes the two bundle keys through getters and holds no state of its own.
     */
    public static final Companion Companion;

    /**
     * Extras key that setupTitle reads for the action bar subtitle.
     */
    public static String BUNDLE_TITLE;

    /**
     * Key for the show id, used in both the intent extras and saved state and always read as an
     * int.
     */
    public static String BUNDLE_TMDb_ID;

    /**
     * Null until onCreate finds extras. loader throws a NullPointerException while it is null.
     */
    private Integer tmdbId;

    /**
     * Injected in onCreate by the data component; getTmdbService throws
     * UninitializedPropertyAccessException if it is read before that.
     */
    @Inject
    public TmdbService tmdbService;

	public final Integer getTmdbId() {
		return this.tmdbId;
	}

	public final TmdbService getTmdbService() {
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            return tmdbService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
        throw null;
	}

	@Override
	public void init() {
        // Fails with a NullPointerException when the intent carries no extras, before the title is
        // set or the base setup runs.
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(extras, "intent.extras!!");
        // super.init runs only after the action bar title and subtitle are in place.
        setupTitle(extras);
        super.init();
    }

	@Override
	public rx.Observable<List<TvShow>> loader(int page) {
        // Query parameters for the request. The map holds only the language entry, and its typed
        // methods just forward to HashMap's own.
        HashMap params = new HashMap() {
			public String get(String key) {
                return (String) super.get(key);
            }

            public String getOrDefault(String key, String defaultValue) {
                return (String) super.getOrDefault(key, defaultValue);
            }

			public Set getEntries() {
				return super.entrySet();
			}

			public Set getKeys() {
				return super.keySet();
			}

			public int getSize() {
				return super.size();
			}

			public Collection getValues() {
				return super.values();
			}

			public String remove(String key) {
				return (String) super.remove(key);
			}

			public boolean remove(String str, String obj) {
				return super.remove(str, obj);
			}

			{
				// Runs each time loader builds the map, so every page request uses the user
				// manager's current language.
				put("language", getUserManager().getLanguage());
			}

			public boolean containsKey(String key) {
				return super.containsKey(key);
			}

			public boolean containsValue(String value) {
				return super.containsValue(value);
			}

		};
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
            throw null;
        }
        // The id is checked at request time rather than in onCreate, so a missing id surfaces only
        // when a page is requested.
        Integer tmdbId = this.tmdbId;
        if (tmdbId == null) {
           Intrinsics.throwNpe();
            throw null;
        }
        // page is passed through unchanged, and each emitted TvShowResults page is mapped to its
        // result list, so subscribers receive List<TvShow>.
        rx.Observable observable = tmdbService.tvSimilar(tmdbId, page, params).map(ResultsMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(observable, "tmdbService.tvSimilar(th\u2026       .map { it.Results}");
        return observable;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and before any injected field is used.
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectTvShowSimilarListActivity(this);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "this.intent");
        Bundle extras = intent.getExtras();
        // Bundle.getInt yields 0 when the key is absent, so an intent with extras but no id
        // requests shows similar to id 0.
        this.tmdbId = extras != null ? Integer.valueOf(extras.getInt(BUNDLE_TMDb_ID)) : null;
        setResolveOnScreenKeyboardLayout(false);
        setContentView(R.layout.layout_activity_list);
    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the id read in onCreate with the saved one; a bundle without the key gives 0.
        this.tmdbId = savedInstanceState.getInt(BUNDLE_TMDb_ID);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // Saved as a plain int under the same key that onCreate and onRestoreInstanceState read.
        outState.putInt(BUNDLE_TMDb_ID, this.tmdbId.intValue());
        super.onSaveInstanceState(outState);
    }

	@Override
	public LeastAdapter setupAdapter() {
        // List rows use list_item_title and grid cells use grid_item_title. Both binders take the
        // same TvShowListViewItem, and their click handlers do the same work with a different
        // holder type.
        io.c0nnector.github.least.Binder listBinder = new TvShowListItemViewBinder(this, TvShowListViewItem.class, TvShowListItemViewHolder.class, R.layout.list_item_title);
        listBinder.setListItemClickListener(new ListItemListener<TvShowListItemViewHolder, TvShowListViewItem>() {
            @Override
            public final void onListItemClick(TvShowListItemViewHolder holder, TvShowListViewItem item, int position) {
                // The tapped row's image is the shared element, named "transition:image". The
                // details screen must give its view the same transition name for the animation to
                // connect.
                Pair[] transitions = new Pair[]{new Pair<View, String>(holder.getImage(), "transition:image")};
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(TvShowSimilarListActivity.this, Arrays.copyOf(transitions, transitions.length));
                Intrinsics.checkExpressionValueIsNotNull(options, "ActivityOptionsCompat.ma\u2026ation(this, *transitions)");
				IntentBuilder intentBuilder = IntentBuilder.forActivity(TvShowSimilarListActivity.this, TvShowDetailsActivity.class);
                // The show reaches the details screen as a parcelable under "tvshow", built by
                // item.convert().
                intentBuilder.withParcelable("tvshow", item.convert());
                intentBuilder.startWithOptions(options);
            }
        });
        io.c0nnector.github.least.Binder gridBinder = new TvShowGridListItemViewBinder(this, TvShowListViewItem.class, TvShowGridItemViewHolder.class, R.layout.grid_item_title);
        gridBinder.setListItemClickListener(new ListItemListener<TvShowGridItemViewHolder, TvShowListViewItem>() {
            @Override
            public final void onListItemClick(TvShowGridItemViewHolder holder, TvShowListViewItem item, int position) {
                Pair[] transitions = new Pair[]{new Pair<View, String>(holder.getImage(), "transition:image")};
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(TvShowSimilarListActivity.this, Arrays.copyOf(transitions, transitions.length));
                Intrinsics.checkExpressionValueIsNotNull(options, "ActivityOptionsCompat.ma\u2026ation(this, *transitions)");
				IntentBuilder intentBuilder = IntentBuilder.forActivity(TvShowSimilarListActivity.this, TvShowDetailsActivity.class);
                intentBuilder.withParcelable("tvshow", item.convert());
                intentBuilder.startWithOptions(options);
            }
        });
        LeastAdapter.Builder builder = new LeastAdapter.Builder();
        builder.binder(listBinder);
        builder.binder(gridBinder);
        builder.enableSingleMulti(true);
        LeastAdapter adapter = builder.build(this);
        Intrinsics.checkExpressionValueIsNotNull(adapter, "LeastAdapter.Builder()\n \u2026             .build(this)");
        return adapter;
    }

	/**
	 * Accepts null, which makes the next loader call throw.
	 */
	public final void setTmdbId(Integer tMDb_Id) {
		this.tmdbId = tMDb_Id;
	}

	/**
	 * Rejects null, unlike setTmdbId, so the service cannot be cleared through this setter.
	 */
	public final void setTmdbService(TmdbService tMDbService) {
        Intrinsics.checkParameterIsNotNull(tMDbService, "<set-?>");
        this.tmdbService = tMDbService;
	}

	/**
	 * The title is always the fixed similar-shows string. The passed title only becomes the
	 * subtitle, and only when it is non-empty and an action bar exists.
	 */
	public final void setupTitle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        String title = bundle.getString(BUNDLE_TITLE);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.SimilarTVShows);
        }
        if (!StringUtils.isNullOrEmpty(title) && bar != null) {
            bar.setSubtitle(title);
        }
    }

	@Override
	public TvShowListViewItem convertItem(TvShow tvShow, ListType listType) {
        Intrinsics.checkParameterIsNotNull(tvShow, "tvShow");
        Intrinsics.checkParameterIsNotNull(listType, "listType");
        // listType is passed to the item factory unchanged.
        return TvShowListViewItem.Companion.Convert(tvShow, listType);
    }

	static {
        BUNDLE_TITLE = "title";
        BUNDLE_TMDb_ID = "id";
        Companion = new Companion(null);
        BUNDLE_TITLE = "title";
        BUNDLE_TMDb_ID = "id";
    }

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
			this();
		}

		/**
		 * The getters read the static fields at call time, so they return whatever those public,
		 * non-final fields currently hold.
		 */
		public final String getBUNDLE_TITLE() {
            return BUNDLE_TITLE;
        }

		public final String getBUNDLE_TMDb_ID() {
            return BUNDLE_TMDb_ID;
        }

	}

}
