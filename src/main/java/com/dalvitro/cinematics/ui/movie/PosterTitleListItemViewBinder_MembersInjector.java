/*
 * Gives a PosterTitleListItemViewBinder its image URL resolver and user manager from two Dagger
 * providers, stored once by the constructor or create. Each injectMembers call reads both
 * providers again and writes the results into the binder's fields. A null binder throws before
 * either provider is read.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterTitleListItemViewBinder_MembersInjector implements MembersInjector<PosterTitleListItemViewBinder> {
    
    private final Provider<ImageUrlProvider> mediaResolverProvider;
    
    private final Provider<UserManager> userManagerProvider;
    
    public PosterTitleListItemViewBinder_MembersInjector(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider) {
        super();
        this.mediaResolverProvider = mediaResolverProvider;
        this.userManagerProvider = userManagerProvider;
    }
    
    @Override
    public void injectMembers(PosterTitleListItemViewBinder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mediaResolver receives an ImageUrlProvider, so the field name and the type name differ;
        // match by type when tracing where it is used.
        instance.mediaResolver = mediaResolverProvider.get();
        instance.userManager = userManagerProvider.get();
    }
    
    public static MembersInjector<PosterTitleListItemViewBinder> create(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider) {  
        return new PosterTitleListItemViewBinder_MembersInjector(mediaResolverProvider, userManagerProvider);
    }
    
}
