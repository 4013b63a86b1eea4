package app.core;

import java.io.File;

/**
 * Something read from a file, which it can name.
 */
public interface FileSource {
    File getFile();
}
