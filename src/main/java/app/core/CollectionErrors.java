package app.core;

import java.util.NoSuchElementException;

/** The errors Kotlin's collection helpers throw. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    /** Fails as first() or minBy() of an empty collection does. */
    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
