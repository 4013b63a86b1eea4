package app.core;

/** A subscriber that is, or is not, taking items right now. */
public interface ActiveSubscriber {
    boolean isEnabled();
}
