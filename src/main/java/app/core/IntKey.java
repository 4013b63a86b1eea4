package app.core;

/**
 * A small object told apart by an int kind. {@link #key} holds the shared one that
 * {@link ViewTagIterator} sets up on first use.
 */
public final class IntKey {
    public static IntKey key;

    public final int kind;

    public IntKey(int kind) {
        this.kind = kind;
    }

    /** The okio path of a file. */
    public static okio.Path fromFile(java.io.File file) {
        return okio.Path.get(file);
    }
}
