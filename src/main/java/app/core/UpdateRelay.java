package app.core;

/**
 * Passes updates on to a receiver, held through a reference that can be cleared.
 */
public final class UpdateRelay {
    public final ReceiverRef receiverRef;

    public UpdateRelay(ReceiverRef receiverRef) {
        this.receiverRef = receiverRef;
    }

    /** Holds the receiver (an {@link UpdateReceiver}) updates go to. */
    public static final class ReceiverRef {
        public volatile Object receiver;

        public ReceiverRef(Object receiver) {
            this.receiver = receiver;
        }
    }
}
