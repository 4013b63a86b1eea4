package app.core;

/** The state a value starts in before anything is set: the default {@link DependencyFactory} 21 gives. */
public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
