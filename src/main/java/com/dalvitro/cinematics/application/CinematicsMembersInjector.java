/*
 * Performs field injection for CinematicsApplication: it keeps a Provider of UserManager and, on
 * each injectMembers call, asks the provider for an instance and assigns it to the application's
 * userManager field.
 */
package com.dalvitro.cinematics.application;

import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CinematicsMembersInjector implements MembersInjector<CinematicsApplication> {
    private final Provider<UserManager> userManagerProvider;

    public CinematicsMembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<CinematicsApplication> create(Provider<UserManager> userManagerProvider) {
        return new CinematicsMembersInjector(userManagerProvider);
    }

    @Override
    public void injectMembers(CinematicsApplication application) {
        // A null application fails fast with NullPointerException before the provider is asked.
        if (application == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            application.userManager = this.userManagerProvider.get();
        }
    }
}
