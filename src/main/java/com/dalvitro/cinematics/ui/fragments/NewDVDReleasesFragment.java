/*
 * Shows a paged list of movies released within a window around today, found by calling
 * TmdbService.discoverMovies with a filter map that is rebuilt for every page. onCreate injects
 * tmdbService, and loader cannot run without it, so onCreate must come first. loader fills the map
 * from the user's language, the region field and the date window, then requests the page. When
 * page 1 reports a total of zero, loader switches the region field to "US" and repeats the request
 * once. NewDVDReleasesMapper then unwraps the response to its movie list, and convertItem turns
 * each movie into a row.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.os.Bundle;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class NewDVDReleasesFragment extends SwipeRefreshListFragment<Movie, TitleListViewItem> {
    @Override
    public TitleListViewItem convertItem(Movie movie, ListType listType) {
        // Both checks throw before any conversion if the movie or the list type is null.
        Intrinsics.checkParameterIsNotNull(movie, "movie");
        Intrinsics.checkParameterIsNotNull(listType, "listType");

        // Rows take their region from the user manager, not from this fragment's region field, so
        // falling back to "US" changes which movies are fetched but not the region given to each
        // row.
        return TitleListViewItem.Companion.ToListViewItem(movie, listType, getUserManager().getRegion());
    }

    /**
     * Filled by the injection in onCreate and null until then; getTmdbService and loader throw
     * instead of returning or using null.
     */
    @Inject
    public TmdbService tmdbService;

    /**
     * Country sent as the region filter. It starts as the default locale's country; after loader
     * falls back to "US", it stays "US" for later pages and reloads, because only the constructor
     * and setRegion write it.
     */
    private String region;

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    @Override
    public boolean getEnableEndlessLoader() {
        // Answers true unconditionally; loader accepts any page number, but only page 1 can
        // trigger the region fallback.
        return true;
    }

    @Override
    public String getEventCategory() {
        return "View";
    }

    @Override
    public String getEventName() {
        return "New DVD Releases Listing";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    /**
     * Used from inside the fallback callback; it throws UninitializedPropertyAccessException when
     * injection has not run.
     */
    public final TmdbService getTmdbService() {
        TmdbService tmdbService = this.tmdbService;
        if(tmdbService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
        }

        return tmdbService;
    }

    @Override
    public Observable<List<Movie>> loader(final int page) {
        // A new map is built on each call, so each request carries dates computed at call time and
        // the region current at that moment. The subclass routes the Object-typed Map methods
        // through String-typed helpers.
        final HashMap params = new HashMap() {
            public boolean hasKey(String key) {
                return super.containsKey(key);
            }

            public boolean hasValue(String value) {
                return super.containsValue(value);
            }

            public String getValue(String key) {
                return (String)super.get(key);
            }

            public Set getEntries() {
                return super.entrySet();
            }

            public Set getKeys() {
                return super.keySet();
            }

            public String getValueOrDefault(String key, String defaultValue) {
                return (String)super.getOrDefault(key, defaultValue);
            }

            public int getCount() {
                return super.size();
            }

            public Collection getValues() {
                return super.values();
            }

            public String removeKey(String key) {
                return (String)super.remove(key);
            }

            public boolean removeEntry(String key, String value) {
                return super.remove(key, value);
            }

            // A non-String key gives false, null or the supplied default without reaching the map;
            // put is not overridden, so the initializer's entries go straight into HashMap.
            @Override
            public final boolean containsKey(Object key) {
                return key instanceof String ? this.hasKey((String)key):false;
            }

            @Override
            public final boolean containsValue(Object value) {
                return value instanceof String?this.hasValue((String)value):false;
            }

            @Override
            public final Object get(Object key) {
                return key instanceof String?this.getValue((String)key):null;
            }

            @Override
            public final Object getOrDefault(Object key, Object defaultValue) {
                return key instanceof String?this.getValueOrDefault((String)key, (String)defaultValue):defaultValue;
            }

            @Override
            public final int size() {
                return this.getCount();
            }

            @Override
            public final Object remove(Object key) {
                return key instanceof String?this.removeKey((String)key):null;
            }

            @Override
            public final boolean remove(Object key, Object value) {
                return key instanceof String && value instanceof String?this.removeEntry((String)key, (String)value):false;
            }

            @Override
            public final Set<Map.Entry<String, String>> entrySet() {
                return getEntries();
            }

            @Override
            public final Set<String> keySet() {
                return getKeys();
            }

            @Override
            public final Collection<String> values() {
                return getValues();
            }

            {
                // This initializer runs after HashMap's constructor, during the loader call, so
                // the language and region are read at that time.
                this.put("language", getUserManager().getLanguage());
                this.put("with_release_type", "5");
                this.put("sort_by", "release_date.asc");
                this.put("region", getRegion());
                // The window runs from 30 days before today to tomorrow, with both bounds
                // formatted as yyyy-MM-dd; counted inclusively, that is 32 calendar days. Each
                // bound reads LocalDate.now() separately.
                this.put("release_date.lte", org.threeten.bp.LocalDate.now().plusDays(1L).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                this.put("release_date.gte", org.threeten.bp.LocalDate.now().minusDays(30L).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            }
        };
        TmdbService tmdb = this.tmdbService;
        if(tmdb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
        }

        final Observable delayedStages = tmdb.discoverMovies(page, null, params).flatMap(new Func1() {
            public final Observable<MovieResults> call(MovieResults it) {
                Observable result;
                // An empty later page is passed on unchanged. The retry's result is returned even
                // if it is also empty, so there is at most one extra request.
                if(it.getTotal() == 0 && page == 1) {
                    // No results for the local region on the first page: retry with the US region
                    NewDVDReleasesFragment.this.setRegion("US");
                    // The captured map is reused, so the retry keeps the same language, dates and
                    // sort order and changes only the region.
                    params.put("region", NewDVDReleasesFragment.this.getRegion());
                    result = NewDVDReleasesFragment.this.getTmdbService().discoverMovies(page, null, params);
                } else {
                    // Wrapping the first response in an Observable lets both branches return the
                    // same type, so flatMap can emit either one.
                    result = Observable.just(it);
                }

                return result;
            }

            @Override
            public Object call(Object o) {
                // Bridge for the raw Func1 interface; an argument that is not a MovieResults fails
                // the cast.
                return call((MovieResults) o);
            }
        }).map(NewDVDReleasesMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(delayedStages, "tmdbService.discoverMovi…      .map { it.Results }");
        return delayedStages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must follow super.onCreate and precede any loader call, since loader reads
        // tmdbService.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectNewDVDReleasesFragment(this);
    }

    public NewDVDReleasesFragment() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // The region is fixed from the default locale when the fragment is constructed, so later
        // locale changes do not reach this instance.
        this.region = locale.getCountry();
    }
}
