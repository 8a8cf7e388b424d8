/*
 * Builds the single ImdbService instance for Dagger by wrapping the shared OkHttpClient and Gson
 * in a Retrofit RestAdapter, whose generated proxy then performs the interface's HTTP calls.
 */
package com.dalvitro.cinematics.di;

import com.google.gson.Gson;
import com.dalvitro.cinematics.imdb.ImdbService;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * A dagger module that provides the ImdbService
 */
@Module
public class ImdbApiModule {

    @Provides @Singleton ImdbService provideImdbService(OkHttpClient client, Gson gson) {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint("https://movies-api.example/")
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();


        // Retrofit creates a proxy that turns each annotated interface method into a request
        // against the configured endpoint.
        return restAdapter.create(ImdbService.class);
    }
}
