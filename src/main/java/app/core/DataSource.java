package app.core;

import okio.Source;

/** A source of bytes to read, such as an image's encoded data (an okio Source). */
public interface DataSource extends Source {
}
