package app.core;

/** Chips under a notification that are no action of its own. */
public final class ActionSentinel {
    /** The "add to signals" choice, offered with a notification's actions while its app is not among the signals. */
    public static final ChoiceData addToSignals = new ChoiceData(null, null, null);
    /** The "add to signals" chip: the chip of {@link #addToSignals}, matched before the actions' chips. */
    public static final ChoiceBase notificationReply = new ChoiceItem(addToSignals);

    private ActionSentinel() {
    }
}
