package app.core;

/**
 * A change a {@link ListenerRegistry} tells its listeners about: what changed.
 */
public final class ChangeEvent {
    public final Object subject;

    public ChangeEvent(Object subject) {
        this.subject = subject;
    }
}
