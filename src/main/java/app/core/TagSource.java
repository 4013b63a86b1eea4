package app.core;

/** Where the subtitle of stored records comes from ({@link #listener}). */
public final class TagSource {
    public final String listener;

    public TagSource(String listener) {
        this.listener = listener;
    }
}
