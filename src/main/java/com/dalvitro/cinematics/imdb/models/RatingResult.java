package com.dalvitro.cinematics.imdb.models;

/**
 * The rating answer of the IMDb list service for one movie, read by {@code ImdbService.rating}.
 * Nothing reads its content yet, so it carries no fields.
 */
public class RatingResult {
}
