/*
 * Marks a Retrofit interface method as an HTTP DELETE that sends a request body, with value giving
 * the endpoint path.
 */
package com.dalvitro.cinematics.tmdb.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit.http.RestMethod;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@RestMethod(value = "DELETE", hasBody = true)
public @interface DELETE_BODY {
    String value();
}
