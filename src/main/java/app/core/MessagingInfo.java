package app.core;

/** A message of a conversation notification: its sender, text and time (epoch millis). */
public final class MessagingInfo {
    public static final Companion Companion = new Companion();

    /** Companion of {@link MessagingInfo} (its statics live on the class itself). */
    public static final class Companion {
    }

    public final MessageSender sender;
    public final CharSequence text;
    public final long time;

    public MessagingInfo(MessageSender sender, CharSequence text, long time) {
        this.sender = sender;
        this.text = text;
        this.time = time;
    }
}
