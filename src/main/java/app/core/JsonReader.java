/*
 * Wraps a Lottie moshi JsonReader so callers can read without handling IOException: every method
 * forwards to the wrapped reader and rethrows IOException as UncheckedIOException. A reader is
 * built with of(String) or around an existing reader, then driven by peek, begin/end, hasNext,
 * next and skip calls that follow the document's nesting. The wrapped reader's position is the
 * only state, and each call advances it.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import okio.Okio;

/**
 * Reads Lottie JSON one token at a time through Lottie's JsonReader. {@link #peek} numbers the
 * tokens from 1: 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string,
 * 7 number, 8 boolean, 9 null, 10 end of document. Read errors are thrown unchecked.
 */
public final class JsonReader {
    /**
     * These constants follow peek's numbering from 1, not the library enum's ordinals, which start
     * at 0.
     */
    public static final int BEGIN_ARRAY = 1;
    public static final int END_ARRAY = 2;
    public static final int BEGIN_OBJECT = 3;
    public static final int END_OBJECT = 4;
    public static final int NUMBER = 7;

    public final com.airbnb.lottie.parser.moshi.JsonReader reader;

    public JsonReader(com.airbnb.lottie.parser.moshi.JsonReader reader) {
        this.reader = reader;
    }

    public static JsonReader of(String json) {
        // The text goes in as UTF-8 bytes: "[1]" becomes three bytes, read through an Okio
        // buffered source.
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        return new JsonReader(com.airbnb.lottie.parser.moshi.JsonReader.of(
                Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)))));
    }

    public int peek() {
        try {
            // Adding 1 to the ordinal shifts the Token enum by one, so BEGIN_ARRAY at ordinal 0
            // comes back as 1 and END_DOCUMENT at 9 as 10.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Index of the next name in keys, or -1 when it is none of them. */
    public int selectName(PropertyKeys keys) {
        try {
            // On -1 the name is left unread, so the caller must follow with skipName before
            // reading the value.
            return reader.selectName(keys.options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextInt() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipName() {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Skips a whole value, including all of a nested object or array.
     */
    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
