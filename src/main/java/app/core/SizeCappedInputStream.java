package app.core;

import dralalio.launcher.util.io.LimitedInputStream;

import java.io.InputStream;

/** The stream a theme file is read through: at most {@link #MAX_THEME_FILE_SIZE} bytes of it. */
public final class SizeCappedInputStream extends LimitedInputStream {
    /** The largest theme file read, 10 MiB. */
    public static final long MAX_THEME_FILE_SIZE = 10L * 1024 * 1024;

    public SizeCappedInputStream(InputStream in) {
        super(in, MAX_THEME_FILE_SIZE);
    }
}
