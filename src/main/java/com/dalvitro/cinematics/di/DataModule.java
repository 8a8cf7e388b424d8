package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.converters.FreshnessConverter;
import com.dalvitro.cinematics.converters.LocalDateConverter;
import com.dalvitro.cinematics.converters.LocalDateTimeConverter;
import com.dalvitro.cinematics.reviews.Freshness;
import com.dalvitro.cinematics.tmdb.RatingConverter;
import com.dalvitro.cinematics.tmdb.models.Rating;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * A dagger module that provides the HTTP client and the Gson instance both Retrofit services
 * share.
 */
@Module
public class DataModule {

    /**
     * Singleton, so the TMDB and extras services share one client and its connection pool.
     */
    @Provides @Singleton OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Dates, review freshness and account ratings need the app's own converters; every other
     * field is mapped by its @SerializedName.
     */
    @Provides @Singleton Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateConverter())
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeConverter())
                .registerTypeAdapter(Freshness.class, new FreshnessConverter())
                .registerTypeAdapter(Rating.class, new RatingConverter())
                .create();
    }
}
