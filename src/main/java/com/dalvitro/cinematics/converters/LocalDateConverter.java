/*
 * Converts LocalDate to and from JSON for Gson: reading accepts the ISO form or a day-month-year
 * text form and maps anything empty, N/A or unreadable to LocalDate.MIN, while writing always
 * emits the ISO form.
 */
package com.dalvitro.cinematics.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.text.StringsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.lang.reflect.Type;
import java.util.Locale;

public final class LocalDateConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter OMDB_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    static {
        DateTimeFormatter.ofPattern("yyyy");
    }

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String parsed = json.getAsString();

        // Blank and N/A inputs skip parsing and return LocalDate.MIN, the marker that MovieExtras
        // and Review also use for no date.
        if (StringsKt.isBlank(parsed)) {
            LocalDate localDate = LocalDate.MIN;
            return localDate;
        } else if (parsed.equals("N/A")) {
            LocalDate localDate = LocalDate.MIN;
            return localDate;
        } else {
            try {
                // ISO_LOCAL_DATE reads text in yyyy-MM-dd form; a parse failure throws and moves
                // on to the second format.
                return FORMATTER.parse(parsed, LocalDate.FROM);
            } catch (Exception e) {
                // Fall back to the OMDb date format
                try {
                    // This pattern expects a two-digit day, an English short month name and a
                    // four-digit year separated by spaces; Locale.US keeps month names English on
                    // any device.
                    return OMDB_FORMATTER.parse(parsed, LocalDate.FROM);
                } catch (Exception e1) {
                    String.valueOf(e1.getMessage());

                    LocalDate localDate = LocalDate.MIN;
                    return localDate;

                }

            }

        }
    }


    @Override

    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(FORMATTER.format(src));
    }

}
