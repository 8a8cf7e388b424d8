/*
 * Writes an ActorListItemViewBinder's resolver and user-manager fields from two providers given at
 * creation. Each injectMembers call asks each provider once and assigns the results directly.
 */
package com.dalvitro.cinematics.ui.actor;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActorListItemViewBinder_MembersInjector implements MembersInjector<ActorListItemViewBinder> {
    private final Provider<ImageUrlProvider> mediaResolverProvider;
    private final Provider<UserManager> userManagerProvider;

    public ActorListItemViewBinder_MembersInjector(Provider<ImageUrlProvider> provider, Provider<UserManager> provider2) {
        this.mediaResolverProvider = provider;
        this.userManagerProvider = provider2;
    }

    public static MembersInjector<ActorListItemViewBinder> create(Provider<ImageUrlProvider> provider, Provider<UserManager> provider2) {
        return new ActorListItemViewBinder_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(ActorListItemViewBinder actorListItemViewBinder) {
        // A null target fails before either provider is called.
        if (actorListItemViewBinder == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        actorListItemViewBinder.mediaResolver = this.mediaResolverProvider.get();
        actorListItemViewBinder.userManager = this.userManagerProvider.get();
    }
}
