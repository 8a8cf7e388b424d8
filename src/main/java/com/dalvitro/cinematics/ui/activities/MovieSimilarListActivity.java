/*
 * Shows a paged list of movies similar to one movie, which is named by an id and a title passed as
 * intent extras. onCreate injects dependencies and reads the extras; init sets up the action bar
 * and then runs ListingActivity's own setup; ListingActivity calls loader for each page, which
 * fetches that page from TmdbService and turns the MovieResults into its movie list through
 * MovieSimilarResultsMapper. The id and title are kept in fields that onSaveInstanceState writes
 * and onRestoreInstanceState reads back under the same Keys names, so they survive recreation.
 * Paging stops once a response reports its last page.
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
import com.dalvitro.cinematics.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public final class MovieSimilarListActivity extends ListingActivity<Movie, TvShowListViewItem> {

    /**
     * Shared Keys instance; code that starts this activity can use its getters for the extra
     * names, so the extras match what onCreate reads.
     */
    public static final Keys keys = new Keys(null);
    private static final String titleKey = "title";
    private static final String idKey = "id";
    @Inject
    public TmdbService tmdbService;
    /**
     * Null until onCreate finds extras or saved state is restored; while it stays null, loader and
     * onSaveInstanceState both throw.
     */
    private Integer movieId;
    private String title;

    public final void checkMovieId(String str, Integer num) {
        if (num != null) {
            num.intValue();
        }
    }

    /**
     * Sets the fixed similar-movies title, and adds the movie title as the subtitle only when it
     * is non-empty; with a null title or no support action bar nothing changes. When extras carry
     * no title, onCreate stores "", which gives the title but no subtitle.
     */
    public final void setupActionBar() {
        ActionBar supportActionBar;
        if (this.title != null && (supportActionBar = getSupportActionBar()) != null) {
            supportActionBar.setTitle(R.string.SimilarMovies);
            String str = this.title;
            if (!StringUtils.isNullOrEmpty(str)) {
                supportActionBar.setSubtitle(str);
            }
        }
    }

    @Override
    public void init() {
        // The action bar is configured before super.init(), so the title is in place before the
        // base listing setup runs.
        setupActionBar();
        checkMovieId(this.title, this.movieId);
        super.init();
    }

    /**
     * Returns an observable that emits the movies of the requested page; it throws through the
     * Kotlin intrinsics if tmdbService was never injected or movieId is still null.
     */
    @Override
    public rx.Observable<List<Movie>> loader(final int page) {
        // Query parameters sent with the request
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                // The "language" parameter takes the value of getLanguage(). SplashActivity compares
                // the same value with the device locale language.
                put("language", getUserManager().getLanguage());
            }

            // The overrides below check argument types: a non-String key gives null from get and
            // remove and false from containsKey, a non-String default is returned as is by
            // getOrDefault, and String arguments reach the plain HashMap through the helper
            // methods.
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
            Integer num = this.movieId;
            if (num != null) {
                // doOnNext runs before map, so the last-page check still sees the page counts that
                // the mapper drops.
                rx.Observable<List<Movie>> results = tmdbService2.movieSimilar(num, page, params).doOnNext(new rx.functions.Action1<MovieResults>() {

                    // Example: with 5 pages, the responses for pages 1 to 4 keep the listener and
                    // page 5 clears it (5 >= 5); with 0 pages, page 1 clears it at once (1 >= 0).
                    @Override
                    public final void call(MovieResults movieResults) {
                        // Once a response reports its last page (or no pages at all), the endless
                        // listener is cleared, so scrolling requests no further pages.
                        if (movieResults.getPage() >= movieResults.getPages()) {
                            MovieSimilarListActivity.this.setEndlessListener(null);
                        }
                    }
                }).map(MovieSimilarResultsMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(results, "tmdbService.movieSimilar…      .map { it.Results }");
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
        // Injection has to follow super.onCreate and come before anything reads tmdbService or the
        // user manager.
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectMovieSimilarListActivity(this);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "this.intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // getInt returns 0 for a missing id extra, so whenever any extras exist movieId
            // becomes 0 rather than null; it stays null only when the intent has no extras at all.
            this.movieId = Integer.valueOf(extras.getInt(keys.getIdKey()));
            this.title = extras.getString(keys.getTitleKey(), "");
        }
        setResolveOnScreenKeyboardLayout(false);
        setContentView(R.layout.layout_activity_list);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // Saved values replace whatever onCreate read from the intent; a missing id key reads back
        // as 0.
        this.movieId = Integer.valueOf(bundle.getInt(keys.getIdKey()));
        this.title = bundle.getString(keys.getTitleKey(), "");
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        String idKey = keys.getIdKey();
        Integer num = this.movieId;
        // Saving with a null movieId throws, which happens when the activity was started without
        // any extras.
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
        /**
         * The only instance is keys, built through the marker constructor; the getters return the
         * activity's fixed key strings.
         */
        private Keys() {
        }

        public Keys(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getIdKey() {
            return MovieSimilarListActivity.idKey;
        }

        public final String getTitleKey() {
            return MovieSimilarListActivity.titleKey;
        }
    }
}
