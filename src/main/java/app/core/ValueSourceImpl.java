package app.core;

import kotlin.coroutines.Continuation;

/**
 * Shows dialogs and sheets one at a time: {@link #state} holds the current entry, which the
 * launcher activities observe and show when it belongs to their screen.
 */
public class ValueSourceImpl implements AppScope2, ValueDispatcher {
    public final StateHolder<ValueEntry> state = new StateHolder<>();

    public ValueEntry currentEntry() {
        return state.getValue();
    }

    /** The current entry, at once (CoroutineBody 9 forwards it). */
    @Override
    public Object get(Continuation<?> continuation) {
        return currentEntry();
    }

    /** Replaces the current entry with {@code next}, but only while {@code expected} is current. */
    public void setEntry(ValueEntry expected, ValueEntry next) {
        if (state.getValue() == expected) {
            state.setValue(next);
        }
    }

    /** Shows a new entry filled in by {@code content} on the given screen (null: any screen). */
    public ResultHolder resolve(ValueFilter screen, ActionFunction content) {
        ValueEntry entry = new ValueEntry(screen, content);
        state.setValue(entry);
        return entry;
    }

    /** Shows a new dialog on any screen, filled in by {@code content} (see {@link #resolve(ActionFunction)}). */
    public void dispatch(ActionFunction content) {
        resolve(content);
    }

    /** The same for content written as an {@link Action}. */
    public void dispatch(Action content) {
        resolve((ActionFunction) content::invoke);
    }

    /** The same as {@link #dispatch}: shows a new dialog filled in by {@code content}. */
    public void submit(ActionFunction content) {
        dispatch(content);
    }

    /** Shows a new entry on any screen, filled in by {@code content}. */
    public ResultHolder resolve(ActionFunction content) {
        return resolve(null, content);
    }

    /**
     * Suspend function: shows {@code content} (an {@link ActionFunction} filling in the entry) on
     * any screen and waits until it is closed, returning its result. Its frame is
     * {@link ResumableContinuation}; a resumption passes null for the content.
     */
    public Object invokeSuspend(Object content, Continuation continuation) {
        ResumableContinuation frame;
        if (continuation instanceof ResumableContinuation
                && (((ResumableContinuation) continuation).result & Integer.MIN_VALUE) != 0) {
            frame = (ResumableContinuation) continuation;
            frame.result -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation(this, continuation);
        }
        Object closedWith;
        switch (frame.result) {
            case 0:
                ResultUtils.throwOnFailure(frame.value);
                frame.result = 1;
                closedWith = transform(null, (ActionFunction) content, frame);
                if (closedWith == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(frame.value);
                closedWith = frame.value;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return closedWith;
    }

    /** Shows a new entry and suspends until it is closed, returning its result. */
    public Object transform(ValueFilter screen, ActionFunction content, Continuation continuation) {
        ValueEntry entry = (ValueEntry) resolve(screen, content);
        return entry.closed.await(continuation);
    }
}
