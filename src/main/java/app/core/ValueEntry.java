package app.core;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A dialog or sheet a ValueSource shows: the screen it belongs to ({@link #filter}, null for any),
 * the lambda that fills it in, and, once it is closed, why ({@link #closeReason}) and with what
 * {@link #result}. Copies share {@link #closed}, which completes with the result.
 */
public class ValueEntry extends ResultHolder {
    public final ValueFilter filter;
    public final ActionFunction content;
    /** -1 while the entry is open; otherwise the reason it was closed (3: back, as Escape does). */
    public int closeReason = -1;
    public final CompletableDeferred<Object> closed;
    /** The entry after this one in its series (a carousel's next page); null at the end. */
    public ValueEntry next;
    /** The entry the series shows now. */
    public ValueEntry value;

    public ValueEntry(ValueFilter filter, ActionFunction content) {
        this(filter, content, CompletableDeferredKt.CompletableDeferred(null));
    }

    private ValueEntry(ValueFilter filter, ActionFunction content, CompletableDeferred<Object> closed) {
        this.filter = filter;
        this.content = content;
        this.closed = closed;
    }

    /** True while the entry is open. */
    public boolean isReady() {
        return closeReason == -1;
    }

    /** Closes the entry without a result. */
    public void update() {
        update(0, null);
    }

    /** Closes the entry for the given reason with the given result; a closed entry stays as it is. */
    public void update(int reason, Object result) {
        if (!isReady()) {
            return;
        }
        closeReason = reason;
        this.result = result;
        closed.complete(result);
    }

    /** The same entry in its current state, as a new value for observers. */
    public ValueEntry copy() {
        ValueEntry copy = new ValueEntry(filter, content, closed);
        copy.closeReason = closeReason;
        copy.result = result;
        return copy;
    }

    public ValueEntry nextEntry() {
        return next;
    }
}
