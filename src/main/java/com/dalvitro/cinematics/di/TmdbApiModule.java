package com.dalvitro.cinematics.di;

import com.google.gson.Gson;
import com.dalvitro.cinematics.tmdb.TmdbConstants;
import com.dalvitro.cinematics.tmdb.TmdbRequestInterceptor;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * A dagger module that provides the TmdbService
 */
@Module
public class TmdbApiModule {

    /**
     * The base address is the system property "cinematics.tmdb.url" when set, else the TMDB API.
     * TmdbRequestInterceptor adds the api key to every call.
     */
    @Provides @Singleton TmdbService provideTmdbService(OkHttpClient client, Gson gson) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(System.getProperty("cinematics.tmdb.url", TmdbConstants.API_URL))
                .setRequestInterceptor(new TmdbRequestInterceptor())
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        return restAdapter.create(TmdbService.class);
    }
}
