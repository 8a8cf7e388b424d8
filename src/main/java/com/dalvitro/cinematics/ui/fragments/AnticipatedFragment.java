/*
 * Lists the movies of one fixed remote list, identified by listId, with swipe-to-refresh paging.
 * loader sends the user's language and an api_key for each page number the base class requests,
 * and keeps only that page's results. convertItem then builds the rows using the user's region.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.os.Bundle;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class AnticipatedFragment extends SwipeRefreshListFragment<Movie, TitleListViewItem> {

    /**
     * The fixed list id that every getList page request uses.
     */
    private final int listId = 8224671;

    @Inject
    public TmdbService tmdbService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tmdbService, which loader dereferences on every page request.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectAnticipatedFragment(this);
    }

    @Override
    public String getEventCategory() {
        return "View";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    @Override
    public String getEventName() {
        return "Anticipated Listing";
    }

    @Override
    public TitleListViewItem convertItem(Movie movie, ListType listType) {
        // Rows carry the user's region, so the same movie can display differently per region
        // setting.
        return TitleListViewItem.Companion.ToListViewItem(movie, listType, getUserManager().getRegion());
    }

    @Override
    public rx.Observable<List<Movie>> loader(int page) {
        //Create query string params
        Map<String, String> options = new HashMap<String, String>() {{
            put("language", getUserManager().getLanguage());
            put("api_key", "YOUR_TMDB_API_KEY");
        }};

        // The page number comes straight from the base class, and the map discards everything
        // except the results list.
        return tmdbService.getList(listId, page, options)
                .map(new rx.functions.Func1<MovieResults, List<Movie>>() {
                    @Override
                    public List<Movie> call(MovieResults movieResults) {
                        return movieResults.getResults();
                    }
                });
    }
}
