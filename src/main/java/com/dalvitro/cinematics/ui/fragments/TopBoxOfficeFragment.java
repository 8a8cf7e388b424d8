/*
 * Shows a paged, swipe-refreshable list of movies fetched from one fixed list through TmdbService.
 * loader requests a page and maps each MovieResults reply to a List<Movie> with
 * TopBoxOfficeResultsMapper. convertItem then turns each Movie into a TitleListViewItem for the
 * user's region. tmdbService is set by injection in onCreate, so loader depends on onCreate having
 * run first.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.os.Bundle;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public final class TopBoxOfficeFragment extends SwipeRefreshListFragment<Movie, TitleListViewItem> {

    /**
     * Fixed list id passed to getList on every page request; the rentals and trending fragments
     * use the same loader shape with their own ids.
     */
    private final int listId = 8224668;
    @Inject
    public TmdbService tmdbService;

    @Override
    public String getEventName() {
        return "Top Box Office Listing";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    @Override
    public String getEventCategory() {
        return "View";
    }

    @NotNull
    @Override
    public TitleListViewItem convertItem(@NotNull Movie movie,
                                         @NotNull ListType listType) {
        // The region is read from the user manager at each conversion rather than cached, so items
        // built after a region change use the new value.
        return TitleListViewItem.Companion.ToListViewItem(movie, listType,
                getUserManager().getRegion());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate; until then tmdbService is null and loader would
        // throw a NullPointerException.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectTopBoxOfficeFragment(this);
    }

    @NotNull
    @Override
    public Observable<List<Movie>> loader(int page) {
        // The double-brace map is an anonymous HashMap subclass created on each call, so the
        // language is read again for every page; being an inner class, it also holds a reference
        // to this fragment.
        return tmdbService.getList(listId, page, new HashMap<String, String>() {{
            put("language", getUserManager().getLanguage());
            put("api_key", "YOUR_TMDB_API_KEY");
        }}).map(TopBoxOfficeResultsMapper.INSTANCE);
    }
}
