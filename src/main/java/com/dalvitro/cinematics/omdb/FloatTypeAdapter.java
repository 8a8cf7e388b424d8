package com.dalvitro.cinematics.omdb;

import c.b.b.j;
import c.b.b.k;
import c.b.b.l;
import c.b.b.q;
import c.b.b.r;
import c.b.b.s;

import d.k.d.f_2;
import d.p.e_2;

import java.lang.reflect.Type;

public final class FloatTypeAdapter implements s, k<Float> {
	@Override
	public l b(Object src, Type srcType, r context) {
		// src must be a Number. Anything else throws ClassCastException, and null throws
		// NullPointerException.
		float floatSrc = ((Number) src).floatValue();

		return toJsonPrimitive(floatSrc, srcType, context);
	}

	// Blank, "N/A" and unparsable values become NaN
	@Override
	public Float a(l json, Type typeOfT, j context) {
		String parsed = json.g();
		if (e_2.S(parsed)) {
			return f_2.b.a();
		}
        // Matches "N/A" in this exact case only. Other casings fail parseFloat and reach the same
        // result in the catch.
        if ("N/A".equals(parsed)) {
            return f_2.b.a();
        }
		try {
			// For example, "7.5" parses to 7.5f.
			return Float.parseFloat(parsed);
		} catch (Exception e) {
			return f_2.b.a();
		}
	}

	/**
	 * typeOfSrc and context are accepted but unused.
	 */
	public l toJsonPrimitive(float value, Type typeOfSrc, r context) {
		return new q(value);
    }
}
