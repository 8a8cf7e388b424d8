package com.dalvitro.cinematics.tmdb;

import retrofit.RequestInterceptor;

/**
 * Retrofit HTTP Interceptors that supplies an API key to TMDB requests
 */
public class TmdbRequestInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        // Appends the key to every request through this interceptor, so individual calls need not
        // pass it.
        request.addQueryParam("api_key",
                TmdbConstants.API_KEY);
    }

}
