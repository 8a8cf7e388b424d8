/*
 * Turns a JSON string into a Freshness value for Gson.
 */
package com.dalvitro.cinematics.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.dalvitro.cinematics.reviews.Freshness;

import java.lang.reflect.Type;
import java.util.Locale;

public class FreshnessConverter implements JsonDeserializer<Freshness> {

    @Override
    public Freshness deserialize(final JsonElement n, final Type t, final JsonDeserializationContext c) {
        // Lower-casing with Locale.ROOT makes matching independent of case and device locale, so
        // "Certified Fresh" and "CERTIFIED FRESH" both become CertifiedFresh.
        switch (n.getAsString().toLowerCase(Locale.ROOT)) {
            case "fresh":
                return Freshness.Fresh;
            case "certified fresh":
                return Freshness.CertifiedFresh;
            case "upright":
                return Freshness.Upright;
            case "spilled":
                return Freshness.Spilled;
            case "rotten":
                return Freshness.Rotten;
            // Any text not listed above, including "no-freshness", falls to NoFreshness instead of
            // failing.
            case "no-freshness":
            default:
                return Freshness.NoFreshness;
        }
    }
}
