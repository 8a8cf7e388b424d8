/*
 * Reads review freshness strings through a Gson instance that has the app's FreshnessConverter
 * registered for Freshness. The tests check that known values match in any letter case, including
 * under a Turkish default locale, and that unknown text maps to NoFreshness.
 */
package com.dalvitro.cinematics.converters;

import static org.junit.Assert.assertEquals;

import com.dalvitro.cinematics.reviews.Freshness;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Locale;

/**
 * Review freshness values as the extras service sends them, read through Gson with the app's converter.
 */
public class FreshnessConverterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Freshness.class, new FreshnessConverter())
            .create();

    private Freshness read(String value) {
        // Wrapping the value in quotes makes a JSON string literal, so the converter receives a
        // string token, as it would from a response body.
        return gson.fromJson("\"" + value + "\"", Freshness.class);
    }

    @Test
    public void knownValuesMatchInAnyCase() {
        assertEquals(Freshness.CertifiedFresh, read("Certified Fresh"));
        assertEquals(Freshness.Fresh, read("FRESH"));
        assertEquals(Freshness.Upright, read("upright"));
        assertEquals(Freshness.Spilled, read("Spilled"));
        assertEquals(Freshness.Rotten, read("rotten"));
    }

    @Test
    public void capitalsMatchUnderATurkishDeviceLocale() {
        Locale device = Locale.getDefault();
        // Under the Turkish locale, case conversion of "I" does not give the plain "i", so a
        // converter that used the default locale would miss "CERTIFIED FRESH".
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals(Freshness.CertifiedFresh, read("CERTIFIED FRESH"));
        } finally {
            // Restores the device locale even when the assert fails, so later tests in the same
            // JVM run under the usual locale.
            Locale.setDefault(device);
        }
    }

    @Test
    public void unknownTextFallsBackToNoFreshness() {
        assertEquals(Freshness.NoFreshness, read("no-freshness"));
        assertEquals(Freshness.NoFreshness, read("stale"));
    }
}
