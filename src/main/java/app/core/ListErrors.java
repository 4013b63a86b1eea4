package app.core;

/** Failures of list walks. */
public final class ListErrors {
    private ListErrors() {
    }

    /** A list changed while it was walked: the index went past its end. */
    public static void fail() {
        throw new java.util.ConcurrentModificationException();
    }
}
