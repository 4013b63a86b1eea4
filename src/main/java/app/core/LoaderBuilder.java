package app.core;

import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;

/** Builds a UTC offset format from the parts appended to it. */
public interface LoaderBuilder {
    DateTimeFormat<UtcOffset> build();
}
