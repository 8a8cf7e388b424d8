/*
 * Builds a Dagger members injector for ActorDetailsActivity: each injectMembers call takes values
 * from three providers and assigns them to the activity's four injectable fields. The
 * SharedPreferencesStore provider is asked twice, for localUserManager and for userManager, so
 * those two fields hold the same object only if that provider returns a shared instance. The other
 * two providers each fill one field, tmdbService and mediaResolver.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

public final class ActorDetailsActivityMembersInjector implements dagger.MembersInjector<ActorDetailsActivity> {
    private final javax.inject.Provider<ImageUrlProvider> mediaResolverProvider;
    private final javax.inject.Provider<TmdbService> tmdbServiceProvider;
    private final javax.inject.Provider<SharedPreferencesStore> userManagerProvider;

    /**
     * The argument order (store, service, image URL provider) must match create and whatever code
     * passes the providers in.
     */
    public ActorDetailsActivityMembersInjector(javax.inject.Provider<SharedPreferencesStore> userManagerProvider, javax.inject.Provider<TmdbService> tmdbServiceProvider, javax.inject.Provider<ImageUrlProvider> mediaResolverProvider) {
        this.userManagerProvider = userManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
        this.mediaResolverProvider = mediaResolverProvider;
    }

    public static dagger.MembersInjector<ActorDetailsActivity> create(javax.inject.Provider<SharedPreferencesStore> userManagerProvider, javax.inject.Provider<TmdbService> tmdbServiceProvider, javax.inject.Provider<ImageUrlProvider> mediaResolverProvider) {
        return new ActorDetailsActivityMembersInjector(userManagerProvider, tmdbServiceProvider, mediaResolverProvider);
    }

    @Override
    public void injectMembers(ActorDetailsActivity actorDetailsActivity) {
        // Injecting into a null activity throws a NullPointerException rather than returning
        // quietly.
        if (actorDetailsActivity != null) {
            actorDetailsActivity.localUserManager = this.userManagerProvider.get();
            actorDetailsActivity.tmdbService = this.tmdbServiceProvider.get();
            actorDetailsActivity.userManager = this.userManagerProvider.get();
            actorDetailsActivity.mediaResolver = this.mediaResolverProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
