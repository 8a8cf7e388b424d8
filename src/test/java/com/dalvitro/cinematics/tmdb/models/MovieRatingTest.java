package com.dalvitro.cinematics.tmdb.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Locale;

/**
 * The certification the details header shows, read from the movie's release dates for the device's country.
 */
public class MovieRatingTest {

    @Test
    public void aLocalCertificationIsShownWhenTheLastLocalReleaseHasNone() {
        String releases = "[{\"type\":3,\"certification\":\"\"},{\"type\":4,\"certification\":\"PG-13\"},"
                + "{\"type\":5,\"certification\":\"\"}]";
        Movie movie = new Gson().fromJson("{\"release_dates\":{\"results\":[{\"iso_3166_1\":\""
                + Locale.getDefault().getCountry() + "\",\"release_dates\":" + releases + "}]}}", Movie.class);
        assertEquals("PG-13", movie.getRating());
    }
}
