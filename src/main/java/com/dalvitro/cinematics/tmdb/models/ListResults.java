package com.dalvitro.cinematics.tmdb.models;

/**
 * List of paged results from an account lists request.
 */
public final class ListResults extends PagedResults<AccountList> {
}
