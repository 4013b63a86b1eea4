/*
 * A message type with no fields. Loading the class makes one default instance and registers it
 * with ParentContext, and dynamicMethod answers the runtime's numbered requests from that
 * instance, making the shared parser only once.
 */
package app.core;

/**
 * The header message of a {@link ProtoMessage} (its schema is not kept).
 */
public final class Header extends ParentContext {
    private static final Header DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        Header header = new Header();
        DEFAULT_INSTANCE = header;
        ParentContext.registerDefaultInstance(Header.class, header);
    }

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        // Requests 1, 3 to 7 each return a fixed kind of object, as the cases show. Request 4
        // alone makes a new Header, while 5 and 7 build on the default instance.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Header();
            case 5:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7: {
                MessageParser current = parser;
                // Double-checked locking: parser is volatile and is checked again under the class
                // lock, so threads racing here create one parser and all of them return it.
                if (current == null) {
                    synchronized (Header.class) {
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
                // Any other request number is refused.
                throw new UnsupportedOperationException("Method " + method);
        }
    }
}
