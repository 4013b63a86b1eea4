package app.core;

/** Whether the user was already sent to review the launcher from the Pro screen. */
public final class ReviewState {
    public boolean requested;
}
