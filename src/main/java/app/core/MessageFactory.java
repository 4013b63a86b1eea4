package app.core;

/** What is known of a message type to build its schema: its class and default instance. */
public final class MessageFactory {
    public final Class<?> messageClass;
    public final Object defaultInstance;

    public MessageFactory(Class<?> messageClass, Object defaultInstance) {
        this.messageClass = messageClass;
        this.defaultInstance = defaultInstance;
    }
}
