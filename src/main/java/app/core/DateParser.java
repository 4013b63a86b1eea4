package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/** Reads ISO dates ("2024-05-01"). */
public final class DateParser {

    /** The epoch day of the date, or null when the text is not a date. */
    public Long parseEpochDay(String text) {
        try {
            return LocalDate.parse(text).toEpochDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
