/*
 * Shows a paged list of movies read from one fixed list through TmdbService.getList. After
 * onCreate injects tmdbService, each loader call builds a parameter map with the user's language
 * and an api_key entry. It then requests the list identified by listId at the given page, and
 * OnAmazonMapper unwraps the response to its movies. convertItem builds a row for each movie with
 * the user manager's region.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.os.Bundle;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class OnAmazonFragment extends SwipeRefreshListFragment<Movie, TitleListViewItem> {
    @Override
    public TitleListViewItem convertItem(Movie movie, ListType listType) {
        // These checks throw before any conversion if the movie or the list type is null.
        Intrinsics.checkParameterIsNotNull(movie, "movie");
        Intrinsics.checkParameterIsNotNull(listType, "listType");

        return TitleListViewItem.Companion.ToListViewItem(movie, listType, getUserManager().getRegion());
    }

    /**
     * Null until onCreate's injection; loader throws UninitializedPropertyAccessException if
     * called earlier.
     */
    @Inject
    public TmdbService tmdbService;
    /**
     * Passed to getList as the list id on every request; because it is final, every page comes
     * from the same list.
     */
    private final int listId = 8224665;

    @Override
    public String getEventCategory() {
        return "View";
    }

    @Override
    public String getEventName() {
        return "On Amazon Listing";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    @Override
    public Observable<List<Movie>> loader(int page) {
        // Rebuilt on every call, so each page request reads the current language. The subclass
        // routes the Object-typed Map methods through String-typed helpers.
        HashMap params = new HashMap() {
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

            // A non-String key or value gives false, null or the default; with a String key, a
            // non-String default makes getOrDefault throw ClassCastException.
            @Override
            public final boolean containsKey(Object key) {
                return key instanceof String?this.hasKey((String)key):false;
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
                return this.getEntries();
            }

            @Override
            public final Set<String> keySet() {
                return this.getKeys();
            }

            @Override
            public final Collection<String> values() {
                return this.getValues();
            }

            {
                this.put("language", getUserManager().getLanguage());
                // Unlike the fragments that use listNowPlaying or listPopular, this map carries an
                // api_key entry as well as the language, and it goes to getList with the request.
                this.put("api_key", "YOUR_TMDB_API_KEY");
            }
        };
        TmdbService tmdb = this.tmdbService;
        if(tmdb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
        }

        // getList takes the list id, then the page, with no null argument between them; the
        // response is reduced to its movie list, and an empty page stays empty.
        Observable delayedStages = tmdb.getList(this.listId, page, params).map(OnAmazonMapper.INSTANCE);
        // Throws if the chain is null before it is returned.
        Intrinsics.checkExpressionValueIsNotNull(delayedStages, "tmdbService.getList(list…      .map { it.Results }");
        return delayedStages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and run before loader, which needs tmdbService.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectOnAmazonFragment(this);
    }
}
