package com.dalvitro.cinematics.di;

import com.google.gson.Gson;
import com.dalvitro.cinematics.api.TheMovieGuideService;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * A dagger module that provides the TheMovieGuideService (reviews and outside ratings).
 */
@Module
public class GuideApiModule {

    /**
     * The base address is the system property "cinematics.guide.url" when set, else the
     * placeholder address.
     */
    @Provides @Singleton TheMovieGuideService provideTheMovieGuideService(OkHttpClient client, Gson gson) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(System.getProperty("cinematics.guide.url", "https://movies-api.example/"))
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        return restAdapter.create(TheMovieGuideService.class);
    }
}
