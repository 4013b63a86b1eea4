package app.core;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.Job;

/** Preference holders over the shared preferences. */
public final class PreferenceFactory {
    private PreferenceFactory() {
    }

    /** The font file at the uri mapped into memory, or null when it can't be opened. */
    public static java.nio.MappedByteBuffer mapBuffer(android.content.Context context, android.net.Uri uri) {
        return (java.nio.MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri);
    }

    /** A boolean preference under key, defaultValue when never set. */
    public static BooleanPreference booleanPreference(SharedPreferences prefs, String key, boolean defaultValue) {
        return new BooleanPreference(prefs, key, String.valueOf(defaultValue), 0);
    }

    /** A boolean preference under key, defaultValue when never set (as {@link #booleanPreference}). */
    public static BooleanPreference create(SharedPreferences prefs, String key, boolean defaultValue) {
        return booleanPreference(prefs, key, defaultValue);
    }

    /**
     * The {@link ContextPropagatingSubscriber} that continuation runs under in context, which then
     * keeps oldState to put back when it resumes (kotlinx.coroutines' internal
     * updateUndispatchedCompletion); null when the context is not such a subscriber's, or when
     * another coroutine stands between.
     */
    public static ContextPropagatingSubscriber findSubscriber(Continuation continuation, CoroutineContext context, Object oldState) {
        if (!(continuation instanceof CoroutineStackFrame) || context.get(ContextMarker.INSTANCE) == null) {
            return null;
        }
        CoroutineStackFrame frame = ((CoroutineStackFrame) continuation).getCallerFrame();
        while (frame != null) {
            if (frame instanceof ContextPropagatingSubscriber) {
                ContextPropagatingSubscriber subscriber = (ContextPropagatingSubscriber) frame;
                subscriber.saveContext(context, oldState);
                return subscriber;
            }
            if (frame instanceof Job) {
                return null;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
