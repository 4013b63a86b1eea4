/*
 * Defines a message type with one shared default instance, registered with ParentContext when the
 * class loads. dynamicMethod answers the base class's numbered requests: a byte 1, message info, a
 * new empty instance, a wrapper, the default instance, or a parser built on first use.
 */
package app.core;

/**
 * The display settings message of {@link LauncherPrefs} (its schema is not kept).
 */
public final class DisplayConfig extends ParentContext {
    private static final DisplayConfig DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        DisplayConfig config = new DisplayConfig();
        DEFAULT_INSTANCE = config;
        // The default is registered before any caller can reach getDefaultInstance, during class
        // initialisation.
        ParentContext.registerDefaultInstance(DisplayConfig.class, config);
    }

    public static DisplayConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DisplayConfig();
            case 5:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7: {
                // Double-checked locking: the volatile field lets threads skip the lock once a
                // parser exists, and the second read under the lock keeps two threads from each
                // building one.
                MessageParser current = parser;
                if (current == null) {
                    synchronized (DisplayConfig.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultParser(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }
                return current;
            }
            default:
                // Codes 0 and 2, and any code above 7, are rejected here.
                throw new UnsupportedOperationException("Method " + method);
        }
    }
}
