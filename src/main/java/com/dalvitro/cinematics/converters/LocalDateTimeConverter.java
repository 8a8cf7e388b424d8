/*
 * Converts LocalDateTime to and from JSON for Gson: reading tries the ISO date-time form, then a
 * space-separated yyyy-MM-dd HH:mm:ss form, and returns LocalDateTime.MIN when both fail; writing
 * always uses the ISO form.
 */
package com.dalvitro.cinematics.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.lang.reflect.Type;

public final class LocalDateTimeConverter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_DATE_TIME;
    private static final DateTimeFormatter LEGACY_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String parsed = json.getAsString();

        // There is no separate blank check here, so an empty string reaches both parsers, fails
        // each, and comes back as LocalDateTime.MIN.
        try {
            return FORMATTER.parse(parsed, LocalDateTime.FROM);
        } catch (Exception e) {
            try {
                return LEGACY_FORMATTER.parse(parsed, LocalDateTime.FROM);
            } catch (Exception e1) {
                String.valueOf(e1.getMessage());
                LocalDateTime localDateTime = LocalDateTime.MIN;
                return localDateTime;
            }
        }

    }


    @Override
    public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // For a LocalDateTime, which has no offset or zone, ISO_DATE_TIME prints only the date, a
        // T and the time.
        return new JsonPrimitive(FORMATTER.format(src));
    }
}
