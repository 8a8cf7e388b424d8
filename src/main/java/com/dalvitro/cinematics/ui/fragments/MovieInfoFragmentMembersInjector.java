/*
 * Injects a UserManager and a TmdbService into a MovieInfoFragment by reading each from its
 * provider and assigning the fragment's fields directly. This requires those fields to be visible
 * within this package.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieInfoFragmentMembersInjector implements MembersInjector<MovieInfoFragment> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<TmdbService> tmdbServiceProvider;

    public MovieInfoFragmentMembersInjector(Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }

    public static MembersInjector<MovieInfoFragment> create(Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        return new MovieInfoFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
    }

    @Override
    public void injectMembers(MovieInfoFragment instance) {
        // Null targets are refused with a NullPointerException, and no provider is consulted in
        // that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection makes a fresh get() call, so injecting the same fragment twice
            // overwrites both fields with whatever the providers return at that time.
            instance.userManager = this.userManagerProvider.get();
            instance.tmdbService = this.tmdbServiceProvider.get();
        }
    }
}
