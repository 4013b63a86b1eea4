/*
 * Protocol-buffer style message holding an optional header and a list of items, whose
 * dynamicMethod answers runtime requests by numeric code: initialization status, message schema
 * info, a fresh instance, a wrapper, the shared default instance, or a lazily built parser.
 */
package app.core;

import java.util.List;

public final class ProtoMessage extends ParentContext {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser defaultInstanceCache;
    private int bitField;
    private Header header;
    private ItemList items = ProtoLists.EMPTY_LIST;

    static {
        ProtoMessage parentMessage = new ProtoMessage();
        DEFAULT_INSTANCE = parentMessage;
        ParentContext.registerDefaultInstance(ProtoMessage.class, parentMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one, so argument 1 returns the initialized marker byte 1 and
        // argument 7 returns the parser.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemType.class, ""});
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 == 6) {
                    MessageParser defaultInstanceCache2 = defaultInstanceCache;
                    if (defaultInstanceCache2 != null) {
                        return defaultInstanceCache2;
                    }
                    // Double-checked locking on the volatile cache means only one parser is
                    // created, even when several threads ask at once.
                    synchronized (ProtoMessage.class) {
                        MessageParser generatedMessageParser = defaultInstanceCache;
                        if (generatedMessageParser == null) {
                            generatedMessageParser = new DefaultParser(DEFAULT_INSTANCE);
                            defaultInstanceCache = generatedMessageParser;
                        }
                        return generatedMessageParser;
                    }
                }
                throw null;
            }
            return new DefaultWrapper(DEFAULT_INSTANCE);
        }
        return new ProtoMessage();
    }

    public final Header getHeader() {
        Header header = this.header;
        // Never returns null: an unset header falls back to Header's default instance.
        return header == null ? Header.getDefaultInstance() : header;
    }

    public final List getItems() {
        return this.items;
    }
}
