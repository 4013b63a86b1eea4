package app.core;

/** The state that stands for "none chosen": the default {@link DependencyFactory} 25 gives. */
public final class NoneState {
    public static final NoneState INSTANCE = new NoneState();

    private NoneState() {
    }
}
