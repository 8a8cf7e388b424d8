/*
 * Injects a MovieCastFragment whose only injected field here is userManager, taken from one
 * provider on each injectMembers call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserManagerMembersInjector implements MembersInjector<MovieCastFragment> {
    private final Provider<UserManager> userManagerProvider;

    public UserManagerMembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<MovieCastFragment> create(Provider<UserManager> userManagerProvider) {
        return new UserManagerMembersInjector(userManagerProvider);
    }

    @Override
    public void injectMembers(MovieCastFragment instance) {
        // A null fragment throws a NullPointerException, and the provider is not called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is written directly, so it must be visible to this package.
            instance.userManager = this.userManagerProvider.get();
        }
    }
}
