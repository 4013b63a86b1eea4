package app.core;

/** Chips under a notification that are no action of its own. */
public final class ActionSentinel {
    /** The "add to signals" chip. */
    public static final ChoiceBase notificationReply = new ChoiceBase() {
        @Override
        public String toString() {
            return "AddToSignals";
        }
    };

    private ActionSentinel() {
    }
}
