package app.core;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Describes generated lite messages (kind 0, {@link #DEFAULT}) from their default instance; kind 1
 * describes nothing, standing in where no other factory can be loaded.
 */
public final class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory DEFAULT = new BasicInfoFactory(0);

    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean supports(Class cls) {
        return kind == 0 && GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override
    public MessageFactory getFactory(Class cls) {
        if (!supports(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        try {
            return new MessageFactory(cls, cls.getMethod("getDefaultInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to get message info for " + cls.getName(), e);
        }
    }
}
