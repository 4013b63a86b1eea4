package app.core;

/** Size modifiers (sizes in dp). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** Takes fraction of the available width. */
    public static Key fillMaxWidth(Key key, float fraction) {
        return key.then("fillMaxWidth", fraction);
    }

    public static Key minHeight(Key key, float height) {
        return key.then("heightIn", height);
    }

    /** A square of size. */
    public static Key size(Key key, float size) {
        return key.then("size", size, size);
    }
}
