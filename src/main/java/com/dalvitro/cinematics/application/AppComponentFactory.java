/*
 * Assembles the application's Dagger component from three modules, giving AppModule the
 * application instance and creating DataModule and AccountModule with no arguments; every call
 * builds a new component.
 */
package com.dalvitro.cinematics.application;

import com.dalvitro.cinematics.di.AccountModule;
import com.dalvitro.cinematics.di.AppModule;
import com.dalvitro.cinematics.di.CinematicsComponent;
import com.dalvitro.cinematics.di.DaggerCinematicsComponent;
import com.dalvitro.cinematics.di.DataModule;

public class AppComponentFactory {

    public static CinematicsComponent createComponent(final CinematicsApplication cinematicsApplication) {
        return DaggerCinematicsComponent.builder()
                .setAppModule(new AppModule(cinematicsApplication))
                .setDataModule(new DataModule())
                .setAccountModule(new AccountModule())
                .build();

    }

}
