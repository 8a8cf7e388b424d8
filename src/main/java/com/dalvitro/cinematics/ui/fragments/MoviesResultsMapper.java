/*
 * Shared stateless Rx function used in map() to turn movie query responses into plain lists.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

// Maps a page of results to its list of movies
final class MoviesResultsMapper<T, R> implements rx.functions.Func1 {
    /**
     * It holds no state, so one shared instance serves every stream.
     */
    public static final MoviesResultsMapper INSTANCE = new MoviesResultsMapper();

    public final List<Movie> call(MovieResults results) {
        return results.getResults();
    }

    /**
     * Raw Func1 entry point that casts its argument; anything other than a MovieResults throws
     * ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return call((MovieResults) o);
    }
}
