package app.core;

/** Fill modifiers (Compose's fillMaxSize / fillMaxHeight / height). */
public final class Sizing {
    public static final Key FULL_SIZE = Key.EMPTY.then("fillMaxSize", 1.0F);
    public static final Key FULL_HEIGHT = Key.EMPTY.then("fillMaxHeight", 1.0F);

    private Sizing() {
    }

    /** A fixed height in dp. */
    public static Key height(Key key, float height) {
        return key.then("height", height);
    }
}
