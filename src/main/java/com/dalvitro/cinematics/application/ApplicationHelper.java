package com.dalvitro.cinematics.application;

import com.dalvitro.cinematics.di.CinematicsComponent;

/**
 * Holds the one component of the running application.
 */
public final class ApplicationHelper {
    private static CinematicsApplication owner;
    private static CinematicsComponent dataComponent;

    private ApplicationHelper() {}

    /**
     * Builds the component on the first call for this application and returns that same component
     * on every later call. A new application object (a new process) gets a new component.
     */
    public static synchronized CinematicsComponent getDataComponent(CinematicsApplication application) {
        if (dataComponent == null || owner != application) {
            dataComponent = AppComponentFactory.createComponent(application);
            owner = application;
        }
        return dataComponent;
    }
}
