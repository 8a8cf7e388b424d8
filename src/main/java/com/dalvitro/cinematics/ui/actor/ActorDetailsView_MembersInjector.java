/*
 * Writes a TmdbService from the given provider into an ActorDetailsView's tmdbService field. Each
 * injectMembers call asks the provider again, and a null target throws a NullPointerException
 * before the provider is touched.
 */
package com.dalvitro.cinematics.ui.actor;

import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActorDetailsView_MembersInjector implements MembersInjector<ActorDetailsView> {
    private final Provider<TmdbService> tmdbServiceProvider;

    public ActorDetailsView_MembersInjector(Provider<TmdbService> provider) {
        this.tmdbServiceProvider = provider;
    }

    public static MembersInjector<ActorDetailsView> create(Provider<TmdbService> provider) {
        return new ActorDetailsView_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ActorDetailsView actorDetailsView) {
        if (actorDetailsView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        actorDetailsView.tmdbService = this.tmdbServiceProvider.get();
    }
}
