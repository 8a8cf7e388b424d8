/*
 * Exposes the fixed IMDb title page address prefix through one shared instance whose constructor
 * is private.
 */
package com.dalvitro.cinematics.api;

public final class ImdbUrls {

    public static final ImdbUrls INSTANCE = new ImdbUrls();

    private static final String titleUrlPrefix = "http://www.imdb.com/title/";

    private ImdbUrls() {
    }

    public final String getTitleUrlPrefix() {
        return titleUrlPrefix;
    }
}
