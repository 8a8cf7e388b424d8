/*
 * Lists, page by page, the movies in a person's crew credits, newest release first, for a person
 * id and a title passed as intent extras under the Keys names. onCreate injects dependencies and
 * requires extras; init sets up the action bar and then runs ListingActivity's setup;
 * ListingActivity calls loader for each page, which fetches that page from TmdbService and maps
 * the MovieResults to movies through MoviesDirectedResultsMapper. personId and title are written
 * to saved state and read back from it so they survive recreation, and paging stops when a
 * response reports its last page.
 */
package com.dalvitro.cinematics.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem;
import com.dalvitro.cinematics.util.DateHelper;
import com.dalvitro.cinematics.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public final class MoviesDirectedListActivity extends ListingActivity<Movie, TvShowListViewItem> {
    public static final Keys keys = new Keys(null);
    /**
     * titleKey and filterKey are non-final statics that the Keys getters read at call time, so
     * changing either one changes the extra name and the saved-state name together.
     */
    private static String titleKey = "title";
    private static String filterKey = "filter";

    // Kotlin property metadata for the bound no-results view
    static {
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoviesDirectedListActivity.class), "noResults",
                "getNoResults()Landroid/widget/RelativeLayout;"));
    }

    /**
     * Starts at 0, not null, so loader's null check fails only if something sets it to null later.
     */
    private Integer personId = 0;
    @Inject
    public TmdbService tmdbService;
    private String title;

    public MoviesDirectedListActivity() {
        kotterknife.ButterKnifeKt.bindView(this, R.id.no_results);
    }

    /**
     * Takes the title as an argument; with a null argument or no support action bar nothing
     * happens, and the subtitle is set only for a non-empty string.
     */
    public final void setupActionBar(String str) {
        if (str != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(R.string.SimilarMovies);
                if (!StringUtils.isNullOrEmpty(str)) {
                    supportActionBar.setSubtitle(str);
                }
            }
        }
    }

    @Override
    public void init() {
        setupActionBar(this.title);
        super.init();
    }

    @Override
    public rx.Observable<List<Movie>> loader(final int page) {
        // Query parameters sent with the request
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                // Each request carries three fixed parameters: the stored language, an upper bound
                // on primary release date taken from DateHelper.getCurrentYearEnd(), and sorting
                // by release date in descending order, so each page lists the latest releases
                // first.
                put("language", getUserManager().getLanguage());
                put("primary_release_date.lte", DateHelper.getCurrentYearEnd());
                put("sort_by", "release_date.desc");
            }

            // As in the other listing, a non-String key gives null or false from these overrides
            // and getOrDefault returns its default; String arguments go to the plain HashMap
            // through the helpers.
            @Override
            public String get(Object key) {
                if (key instanceof String) {
                    return getValue((String) key);
                }
                return null;
            }

            @Override
            public String getOrDefault(Object key, String defaultValue) {
                if (key instanceof String) {
                    return getValueOrDefault((String) key, (String) defaultValue);
                }
                return defaultValue;
            }

            public String removeKey(String key) {
                return super.remove(key);
            }

            public boolean removeEntry(String key, String value) {
                return super.remove(key, value);
            }

            public String getValue(String key) {
                return super.get(key);
            }

            public String getValueOrDefault(String key, String defaultValue) {
                return super.getOrDefault(key, defaultValue);
            }

            public int count() {
                return super.size();
            }

            public boolean hasKey(String key) {
                return super.containsKey(key);
            }

            public boolean hasValue(String value) {
                return super.containsValue(value);
            }

            public Set<String> keys() {
                return super.keySet();
            }

            public Collection<String> allValues() {
                return super.values();
            }

            public Set<Map.Entry<String, String>> entries() {
                return super.entrySet();
            }

            @Override
            public final boolean containsKey(Object value) {
                if (value instanceof String) {
                    return hasKey((String) value);
                }
                return false;
            }

            @Override
            public final boolean containsValue(Object value) {
                if (value instanceof String) {
                    return hasValue((String) value);
                }
                return false;
            }

            @Override
            public final Set<String> keySet() {
                return keys();
            }

            @Override
            public final Collection<String> values() {
                return allValues();
            }

            @Override
            public final Set<Map.Entry<String, String>> entrySet() {
                return entries();
            }

            @Override
            public final int size() {
                return count();
            }

            @Override
            public final String remove(Object value) {
                if (value instanceof String) {
                    return removeKey((String) value);
                }
                return null;
            }

            @Override
            public final boolean remove(Object key, Object value) {
                if (key instanceof String) {
                    if (value instanceof String) {
                        return removeEntry((String) key, (String) value);
                    }
                }
                return false;
            }
        };
        TmdbService tmdbService2 = this.tmdbService;
        if (tmdbService2 != null) {
            Integer num = this.personId;
            if (num != null) {
                // crewCredits takes the page first and the person id second, the reverse of
                // movieSimilar's order, so swapping them here would query the wrong person or
                // page.
                rx.Observable<List<Movie>> results = tmdbService2.crewCredits(page, num, params).doOnNext(new rx.functions.Action1<MovieResults>() {

                    // Runs before map so the page counts are still there; for example, page 2 of 2
                    // clears the listener because 2 >= 2.
                    @Override
                    public final void call(MovieResults movieResults) {
                        // Once a response reports its last page (or no pages at all), the endless
                        // listener is cleared, so scrolling requests no further pages.
                        if (movieResults.getPage() >= movieResults.getPages()) {
                            MoviesDirectedListActivity.this.setEndlessListener(null);
                        }
                    }
                }).map(MoviesDirectedResultsMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(results, "tmdbService.crewCredits(…      .map { it.Results }");
                return results;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection comes right after super.onCreate, before loader or init can touch tmdbService
        // or the user manager.
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectMoviesDirectedListActivity(this);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // Unlike the similar-movies list, an intent without extras throws here; a present bundle
        // without the filter extra gives personId 0, because getInt returns 0 for a missing key.
        if (extras != null) {
            this.personId = Integer.valueOf(extras.getInt(keys.getFilterKey()));
            Intent intent2 = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent2, "intent");
            Bundle extras2 = intent2.getExtras();
            if (extras2 != null) {
                this.title = extras2.getString(keys.getTitleKey(), "");
                // The layout is set only after both extras are read, so a failed read never
                // inflates the screen.
                setResolveOnScreenKeyboardLayout(false);
                setContentView(R.layout.layout_activity_list);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // Reads filterKey and titleKey directly; these are the same strings the Keys getters
        // return, so save and restore agree.
        this.personId = Integer.valueOf(bundle.getInt(filterKey));
        this.title = bundle.getString(titleKey, "");
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        // This local holds the filter key, under which personId is stored.
        String idKey = keys.getFilterKey();
        Integer num = this.personId;
        if (num != null) {
            bundle.putInt(idKey, num.intValue());
            bundle.putString(keys.getTitleKey(), this.title);
            super.onSaveInstanceState(bundle);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /** Bundle keys for the extras and the saved state. */
    public static final class Keys {
        private Keys() {
        }

        public Keys(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both getters read the mutable static fields, so they return whatever value those fields
         * hold at the time of the call.
         */
        public final String getFilterKey() {
            return MoviesDirectedListActivity.filterKey;
        }

        public final String getTitleKey() {
            return MoviesDirectedListActivity.titleKey;
        }
    }
}
