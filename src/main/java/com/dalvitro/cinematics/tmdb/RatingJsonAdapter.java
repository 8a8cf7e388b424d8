package com.dalvitro.cinematics.tmdb;

import c.b.b.f_2;
import c.b.b.j;
import c.b.b.k;
import c.b.b.l;
import c.b.b.o;
import c.b.b.r;
import c.b.b.s;

import com.dalvitro.cinematics.tmdb.models.Rating;

import java.lang.reflect.Type;

/**
 * Serializes and deserializes {@link Rating} objects, falling back to an empty rating
 * when parsing fails.
 */
public final class RatingJsonAdapter implements s<Rating>, k<Rating> {

    @Override
    public Rating a(final l json, final Type typeOfT, final j context) {
        // Any exception while converting the element is swallowed and a new empty Rating is
        // returned, so callers never see a parse error from here.
        try {
            final o parsed = json.e();

            final Rating rating = new f_2().g(parsed, Rating.class);
            return rating;

        } catch (final Exception e) {
            return new Rating();
        }
    }

    @Override
    public l b(final Rating src, final Type typeOfSrc, final r context) {
        final l json = new f_2().z(src);
        final o value = json.e();

        return value;
    }
}
