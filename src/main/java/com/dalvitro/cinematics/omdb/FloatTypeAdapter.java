/*
 * Gson adapter that writes any Number as a float JSON primitive and reads floats from JSON text
 * without throwing on bad input.
 */
package com.dalvitro.cinematics.omdb;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;

public final class FloatTypeAdapter implements JsonSerializer, JsonDeserializer<Float> {
	@Override
	public JsonElement serialize(Object src, Type srcType, JsonSerializationContext context) {
		// src must be a Number or the cast throws ClassCastException; a Double 7.25 becomes the
		// float 7.25.
		float floatSrc = ((Number) src).floatValue();

		return toJsonPrimitive(floatSrc, srcType, context);
	}

	// Blank, "N/A" and unparsable values become Float.MIN_VALUE
	@Override
	public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// getAsString turns a JSON number such as 7.8 into the text "7.8", so numeric and quoted
		// values take the same path.
		String parsed = json.getAsString();
		if (StringsKt.isBlank(parsed)) {
			return FloatCompanionObject.INSTANCE.getMIN_VALUE();
		}
        if ("N/A".equals(parsed)) {
            return FloatCompanionObject.INSTANCE.getMIN_VALUE();
        }
		try {
			// Float.parseFloat trims surrounding whitespace and accepts "NaN" and "Infinity", so
			// those come back as float values; "8.1/10" throws and lands in the catch.
			return Float.parseFloat(parsed);
		} catch (Exception e) {
			return FloatCompanionObject.INSTANCE.getMIN_VALUE();
		}
	}

	public JsonElement toJsonPrimitive(float value, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(value);
    }
}
