package app.core;

/**
 * Content kept under a key across recompositions: the key, whether its reads are tracked, and
 * the block that draws it.
 */
public final class KeyedLambda {
    public final int key;
    public final boolean tracked;
    public final ContentBlock block;

    public KeyedLambda(int key, boolean tracked, ContentBlock block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }
}
