package app.core;

import androidx.window.core.SpecificationComputer;

import kotlin.jvm.functions.Function1;

/**
 * A value under checks (Jetpack WindowManager's SpecificationComputer): {@link #ensure} applies a
 * check and {@link #compute} gives the value, or fails as the verification mode says.
 */
public abstract class ErrorLogger extends SpecificationComputer {

    /** Reports an error the caller recovers from, with what was being done (logged, not thrown). */
    public static void report(Throwable error, String message) {
        log(error, message);
    }
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    /** Logs an error the program recovers from (no crash reporter here: the Android log). */
    public static void logError(Throwable error) {
        android.util.Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
    }

    /** Logs an error the program recovers from, with what was being done when it happened. */
    public static void log(Throwable error, String message) {
        android.util.Log.e("ErrorLogger", message, error);
    }

    /** Keeps this value when predicate holds for it, else turns it into a failure with message. */
    public abstract ErrorLogger ensure(String message, ActionFunction predicate);

    @Override
    public SpecificationComputer require(String message, Function1 condition) {
        return ensure(message, condition::invoke);
    }

    /** WorkManager's stored number of a work state (its WorkTypeConverters). */
    public static int stateToInt(androidx.work.WorkInfo.State state) {
        return androidx.work.impl.model.WorkTypeConverters.stateToInt(state);
    }

    /** The work state a stored number stands for; an unknown number throws. */
    public static androidx.work.WorkInfo.State intToState(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToState(value);
    }

    /** The stored backoff policy checked and returned as WorkManager's BackoffPolicy ordinal. */
    public static int intToBackoffPolicy(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value).ordinal();
    }

    /** The stored network type checked and returned as WorkManager's NetworkType ordinal. */
    public static int intToNetworkType(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value).ordinal();
    }

    /** The network request a work item requires, read from its stored bytes. */
    public static androidx.work.impl.utils.NetworkRequestCompat blobToConstraints(byte[] bytes) {
        return androidx.work.impl.model.WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes);
    }

    /** The content URI triggers of a work item, read from their stored bytes. */
    public static java.util.LinkedHashSet blobToContentUriTriggers(byte[] bytes) {
        return new java.util.LinkedHashSet(androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes));
    }

    /**
     * Where a value dragged past min..max is drawn: inside the range it is the value itself;
     * beyond, the excess is eased so the drawn position never goes more than maxOverscroll past the
     * limit (half of maxOverscroll is reached at an excess of maxOverscroll).
     */
    public static float rubberBand(float value, float min, float max, float maxOverscroll) {
        if (maxOverscroll <= 0f) {
            return Math.max(min, Math.min(value, max));
        }
        if (value < min) {
            float excess = min - value;
            return min - maxOverscroll * (1f - 1f / (excess / maxOverscroll + 1f));
        }
        if (value > max) {
            float excess = value - max;
            return max + maxOverscroll * (1f - 1f / (excess / maxOverscroll + 1f));
        }
        return value;
    }

    /**
     * Whether value lies past min..max; if so, animation brings it back to the nearest limit.
     */
    public static boolean isOutOfBounds(AxisAnimation animation, float value, float min, float max) {
        if (value < min) {
            animation.animateTo(value, min);
            return true;
        }
        if (value > max) {
            animation.animateTo(value, max);
            return true;
        }
        return false;
    }

    /** Logs a failure that was caught and handled (same as {@link #logError}). */
    public static void log(Throwable error) {
        logError(error);
    }

    /** Reports an error the caller recovers from (logged, not thrown). */
    public static void report(Throwable error) {
        logError(error);
    }

    /** {@link #intToState} as the work-spec row reads call it. */
    public static androidx.work.WorkInfo.State toWorkInfoState(int value) {
        return intToState(value);
    }

    /** {@link #intToBackoffPolicy} as the work-spec row reads call it. */
    public static int toBackoffPolicy(int value) {
        return intToBackoffPolicy(value);
    }

    /** The stored out-of-quota policy checked and returned as WorkManager's OutOfQuotaPolicy ordinal. */
    public static int toOutOfQuotaPolicy(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy(value).ordinal();
    }

    /** {@link #intToNetworkType} as the work-spec row reads call it. */
    public static int toNetworkType(int value) {
        return intToNetworkType(value);
    }

    /** {@link #blobToConstraints} as the work-spec row reads call it. */
    public static androidx.work.impl.utils.NetworkRequestCompat decodeTags(byte[] bytes) {
        return blobToConstraints(bytes);
    }

    /** {@link #blobToContentUriTriggers} as the work-spec row reads call it. */
    public static java.util.LinkedHashSet decodeContentUris(byte[] bytes) {
        return blobToContentUriTriggers(bytes);
    }
}
