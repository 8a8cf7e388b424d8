package com.dalvitro.cinematics.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbImageUrlProvider;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

/**
 * A dagger module that provides what comes from the application itself: its preferences, the
 * default Realm and the TMDB image URL builder.
 */
@Module
public class AppModule {
    private final CinematicsApplication application;

    public AppModule(CinematicsApplication application) {
        this.application = application;
    }

    /**
     * The "cinematics" file is the one the settings screen writes, so the user state sees the
     * values chosen there.
     */
    @Provides SharedPreferences provideSharedPreferences() {
        return application.getSharedPreferences("cinematics", Context.MODE_PRIVATE);
    }

    /**
     * Each call opens the default Realm, which CinematicsApplication configures in onCreate.
     */
    @Provides Realm provideRealm() {
        return Realm.getDefaultInstance();
    }

    @Provides ImageUrlProvider provideImageUrlProvider() {
        return new TmdbImageUrlProvider();
    }
}
