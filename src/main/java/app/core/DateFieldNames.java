package app.core;

import java.util.List;

/**
 * The names a date field is written with, one per value in order (for days of the week:
 * Monday first, seven names).
 */
public final class DateFieldNames {
    public final List values;

    public DateFieldNames(List values) {
        this.values = values;
    }
}
