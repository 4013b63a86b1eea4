package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protobuf-lite messages (protobuf's GeneratedMessageLite). Each message
 * answers {@link #dynamicMethod} by number: 1 whether it is initialized (a byte, 1 for yes),
 * 3 its schema info, 4 a new empty message, 5 a new builder, 6 its default instance, 7 its
 * parser. Fields it does not know are kept in {@link #unknownFields}.
 */
public abstract class ParentContext implements MessageInfo {
    private static final Map<Class, ParentContext> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFields unknownFields = UnknownFields.EMPTY;

    /** Records the default instance of a message class, as generated code does when it loads. */
    public static void registerDefaultInstance(Class messageClass, ParentContext defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    /** A new, empty message of the same type. */
    public ParentContext copy() {
        return (ParentContext) dynamicMethod(4);
    }

    /** What {@link #dynamicMethod} answers for method. */
    public Object getLazy(int method) {
        return dynamicMethod(method);
    }

    /** A new builder of this message type. */
    public Object createBuilder() {
        return dynamicMethod(5);
    }

    public boolean isInitialized() {
        return ((Byte) dynamicMethod(1)) == 1;
    }

    /** Freezes the message: its unknown fields take no more changes. */
    public void makeImmutable() {
        unknownFields.makeImmutable();
    }
}
