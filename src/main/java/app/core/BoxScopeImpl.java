package app.core;

/** The scope of a box's content: children may align themselves within it (Compose's BoxScope). */
public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() {
    }

    /** A modifier placing the child at alignment inside the box. */
    public Key align(AlignmentValue alignment) {
        return Key.EMPTY.then("align", alignment);
    }
}
