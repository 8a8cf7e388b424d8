/*
 * Provides one TomaterService for Dagger, built like the IMDb client but with an ApiKeyInterceptor
 * set, so each request passes through that interceptor before Retrofit sends it.
 */
package com.dalvitro.cinematics.di;

import com.google.gson.Gson;
import com.dalvitro.cinematics.tomater.ApiKeyInterceptor;
import com.dalvitro.cinematics.tomater.TomaterService;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * A dagger module that provides the RotTom api
 */
@Module
public class TomaterApiModule {

    @Provides @Singleton TomaterService provideTmdbService(OkHttpClient client, Gson gson) {
        // Logging is off, so request and response details are not written to the log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint("https://api.rottentomatoes.com/api/public/v1.0/")
                .setRequestInterceptor(new ApiKeyInterceptor())
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        return restAdapter.create(TomaterService.class);
    }
}
