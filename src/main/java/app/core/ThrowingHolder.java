package app.core;

import java.io.IOException;

/** A stream together with the error it ran into last (null while there is none). */
public final class ThrowingHolder {
    public final StreamDelegate source;
    public IOException error;

    public ThrowingHolder(StreamDelegate source) {
        this.source = source;
    }
}
