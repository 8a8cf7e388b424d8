/*
 * Lists the movies of one fixed remote list, identified by listId, with swipe-to-refresh paging.
 * loader adds the user's language and an api_key to each page request and keeps only the results.
 * convertItem returns TitleListViewItem rows under the wider ListViewItem type that this fragment
 * is declared with.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.os.Bundle;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.items.ListViewItem;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class IMDbTop250Fragment extends SwipeRefreshListFragment<Movie, ListViewItem> {

    /**
     * The fixed list id that every getList page request uses.
     */
    private final int listId = 18432;

    @Inject
    public TmdbService tmdbService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects through fromContext(getContext()). getContext is non-null here because onCreate
        // runs after the fragment is attached.
        CinematicsApplication.Companion.fromContext(getContext()).getDataComponent().injectIMDbTop250Fragment(this);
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
        return "IMDb Top 250 Listing";
    }

    @Override
    public ListViewItem convertItem(Movie movie, ListType listType) {
        // TitleListViewItem is returned as a ListViewItem, which matches the element type declared
        // for this fragment.
        return TitleListViewItem.Companion.ToListViewItem(movie, listType, getUserManager().getRegion());
    }

    @Override
    public rx.Observable<List<Movie>> loader(int page) {
        //Create query string params
        Map<String, String> options = new HashMap<String, String>() {{
            put("language", getUserManager().getLanguage());
            put("api_key", "YOUR_TMDB_API_KEY");
        }};

        // Each page keeps only its results list, and page metadata is not passed on.
        return tmdbService.getList(listId, page, options)
                .map(new rx.functions.Func1<MovieResults, List<Movie>>() {
                    @Override
                    public List<Movie> call(MovieResults movieResults) {
                        return movieResults.getResults();
                    }
                });
    }
}
