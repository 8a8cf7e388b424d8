/*
 * reduce accumulator for movie paging: appends each page's results to the list it was given and
 * returns that same list, so the pages end up in one list in request order.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import rx.functions.Func2;

import java.util.ArrayList;

final class MovieResultsCollector implements Func2 {
    public static final MovieResultsCollector INSTANCE = new MovieResultsCollector();

    public final ArrayList<Movie> collectMovies(ArrayList<Movie> results, MovieResults page) {
        results.addAll(page.getResults());
        return results;
    }

    @Override
    public Object call(Object collected, Object page) {
        return this.collectMovies((ArrayList) collected, (MovieResults) page);
    }
}
