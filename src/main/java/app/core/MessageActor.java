package app.core;

/**
 * An actor that handles the messages queued on its channel ({@link #param}, a
 * {@link MessageChannel}).
 */
public class MessageActor {
    public final Object param;

    public MessageActor(MessageChannel channel) {
        this.param = channel;
    }
}
