/*
 * Value holder that either passes (kind 1, holding the value) or fails (kind 0, holding a
 * WindowStrictModeException); ensure turns a passing instance into a failing one when its
 * predicate rejects the value, and compute then returns the value or acts on the failure according
 * to depth.
 */
package app.core;

import androidx.window.core.WindowStrictModeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class Validated extends ErrorLogger {
    public final Object error;
    public final int kind;
    public final int depth;
    public final Object value;

    /**
     * Passing instance; u is kept in error and handed to the failing instance if a later ensure
     * check fails.
     */
    public Validated(Object value, int depth, LogSink u) {
        super(17);
        kind = 1;
        this.value = value;
        this.depth = depth;
        this.error = u;
    }

    /**
     * Failing instance: builds the exception whose message is the given text plus " value: " and
     * the value.
     */
    public Validated(Object value, String message, LogSink u2, int depth) {
        super(17);
        kind = 0;
        this.value = value;
        this.depth = depth;

        Throwable windowStrict = new WindowStrictModeException(message + " value: " + value);
        // Keep only the outermost frames, dropping the two innermost ones.
        StackTraceElement[] stackTrace = windowStrict.getStackTrace();
        // Keeps the last length minus two frames: a 5-frame trace keeps frames 2 to 4, a 3-frame
        // trace keeps only its last frame, and 2 or fewer leave an empty trace.
        int startIndex = stackTrace.length - 2;

        Collection collection;
        int count = startIndex;
        if (startIndex < 0) {
            count = 0;
        }
        if (count < 0) {
            Failures2.throwIllegalArgument(TextUtil.concat("Requested element count ", count, " is less than zero."));
            throw null;
        }
        if (count == 0) {
            collection = Collections.emptyList();
        } else {
            int length = stackTrace.length;
            if (count >= length) {
                collection = kotlin.collections.ArraysKt.toList(stackTrace);
            } else if (count == 1) {
                collection = Collections.singletonList(stackTrace[length - 1]);
            } else {
                ArrayList arrayList = new ArrayList(count);
                int length2 = stackTrace.length;
                for (int i = length2 - count; i < length2; i++) {
                    arrayList.add(stackTrace[i]);
                }
                collection = arrayList;
            }
        }
        Object[] copyToArrayOfAny = collection.toArray(new StackTraceElement[0]);
        windowStrict.setStackTrace((StackTraceElement[]) copyToArrayOfAny);

        this.error = windowStrict;
    }

    @Override
    public final ErrorLogger ensure(String message, ActionFunction predicate) {
        // A failing instance returns itself unchanged, so the first failed check's message and
        // trace are kept through later ensure calls.
        int kind = this.kind;
        Object value1 = this.value;
        switch (kind) {
            case 0:
                break;
            default:
                // The predicate's result is unboxed, so it must return a Boolean; a null result
                // would throw NullPointerException.
                if ((Boolean) predicate.invoke(value1)) {
                    return this;
                }
                // The check failed: continue with a failing instance carrying the message.
                return new Validated(value1, message, (LogSink) error, depth);
        }
        return this;
    }

    @Override
    public final Object compute() {
        try {
            int kind = this.kind;
            Object value2 = this.value;
            int dep = depth;
            switch (kind) {
                case 0:
                    // Level 0 throws the stored exception, level 1 only calls toString on the
                    // value, and level 2 does nothing. Any other level goes to
                    // Branches.noMatch.
                    int logLevel = Modes.ordinal(dep);
                    if (logLevel == 0) {
                        throw (WindowStrictModeException) error;
                    }
                    if (logLevel != 1) {
                        if (logLevel != 2) {
                            Branches.noMatch();
                        }
                    } else {
                        value2.toString();
                    }
                    return null;
                default:
                    return value2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
