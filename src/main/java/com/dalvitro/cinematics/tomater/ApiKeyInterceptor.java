package com.dalvitro.cinematics.tomater;

import retrofit.RequestInterceptor;

/**
 * Retrofit HTTP Interceptor that supplies an API key to RotTom requests
 */
public class ApiKeyInterceptor implements RequestInterceptor {

    private static final String API_KEY = "YOUR_ROTTEN_TOMATOES_API_KEY";

    @Override
    public void intercept(RequestFacade request) {
        // Appends the key to every request through this interceptor, so individual calls need not
        // pass it.
        request.addQueryParam("apikey", API_KEY);
    }
}
