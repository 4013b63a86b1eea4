package app.core;

import kotlin.coroutines.Continuation;

/**
 * Shows dialogs and sheets one at a time: {@link #state} holds the current entry, which the
 * launcher activities observe and show when it belongs to their screen.
 */
public class ValueSourceImpl implements AppScope2 {
    public final StateHolder<ValueEntry> state = new StateHolder<>();

    public ValueEntry currentEntry() {
        return state.getValue();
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

    /** Shows a new entry on any screen, filled in by {@code content}. */
    public ResultHolder resolve(ActionFunction content) {
        return resolve(null, content);
    }

    /** Shows a new entry and suspends until it is closed, returning its result. */
    public Object transform(ValueFilter screen, ActionFunction content, Continuation continuation) {
        ValueEntry entry = (ValueEntry) resolve(screen, content);
        return entry.closed.await(continuation);
    }
}
