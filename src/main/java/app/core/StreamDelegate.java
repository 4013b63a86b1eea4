package app.core;

import java.io.IOException;

/**
 * A reader of a media stream: attached to its output, it reads from an input, can move to a new
 * position, reports a stored read error and releases what it holds on {@link #refresh()}.
 */
public interface StreamDelegate extends Attachable, Refreshable {
    /** Reads the next part of the stream; the result says whether the stream goes on. */
    int readFrom(StreamInput input) throws IOException;

    void seekTo(long position);

    /** Throws the error a read ran into, if any. */
    void throwIfError();
}
