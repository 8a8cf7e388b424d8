/*
 * Carries no data; the ratings binders use it only as their item class.
 */
package com.dalvitro.cinematics.ui.movie;

public final class RatingsViewItem {
}
