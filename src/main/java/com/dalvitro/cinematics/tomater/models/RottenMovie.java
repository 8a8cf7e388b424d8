package com.dalvitro.cinematics.tomater.models;

/**
 * A movie as returned by the RotTom api ({@code TomaterService}). Nothing reads its content yet,
 * so it carries no fields.
 */
public class RottenMovie {
}
