package com.dalvitro.cinematics.tomater.models;

/**
 * The reviews of one movie as returned by the RotTom api ({@code TomaterService.reviews}). Nothing
 * reads its content yet, so it carries no fields.
 */
public class MovieReviews {
}
