package app.core;

/**
 * A protobuf message whose encoded size is computed once by its serializer and then kept.
 */
public abstract class SerializableMessage {
    /** -1 until the size has been computed. */
    private int memoizedSize = -1;

    public int getSerializedSize(MessageSerializer serializer) {
        if (memoizedSize < 0) {
            memoizedSize = serializer.getSerializedSize(this);
        }
        return memoizedSize;
    }
}
