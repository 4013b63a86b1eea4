package app.core;

import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;

/** A UTC offset format (kotlinx-datetime's, which it holds), such as the ISO offset one. */
public final class ImageLoaderProvider {
    public final DateTimeFormat<UtcOffset> format;

    public ImageLoaderProvider(DateTimeFormat<UtcOffset> format) {
        this.format = format;
    }
}
