package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Small platform helpers.
 */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /** Runs task's work here and returns its result; a checked failure comes wrapped in a CompletionException. */
    public static Object execute(ExecutorTask task) {
        try {
            return task.work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new java.util.concurrent.CompletionException(e);
        }
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
    /** What {@link #updateThreadContext} returns when the context has no thread-context elements. */
    public static final Object NO_CONTEXT = new MarkerSymbol("NO_THREAD_ELEMENTS", 1);

    /** The thread-context elements of a context and the thread states each replaced. */
    private static final class ThreadState {
        final List<ThreadContextElement<Object>> elements = new ArrayList<>();
        final List<Object> oldStates = new ArrayList<>();
    }

    /**
     * Installs the context's thread-context elements (kotlinx.coroutines' ThreadContextElement) on
     * the current thread and returns what they replaced, for {@link #restoreThreadContext}
     * (kotlinx.coroutines' internal updateThreadContext); countOrElement is not needed here.
     */
    @SuppressWarnings("unchecked")
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        ThreadState state = context.fold(null, (found, element) -> {
            if (!(element instanceof ThreadContextElement)) {
                return found;
            }
            ThreadState collected = found != null ? found : new ThreadState();
            collected.elements.add((ThreadContextElement<Object>) element);
            return collected;
        });
        if (state == null) {
            return NO_CONTEXT;
        }
        for (ThreadContextElement<Object> element : state.elements) {
            state.oldStates.add(element.updateThreadContext(context));
        }
        return state;
    }

    /** Puts back, in reverse order, what {@link #updateThreadContext} replaced. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_CONTEXT) {
            return;
        }
        ThreadState state = (ThreadState) oldState;
        for (int i = state.elements.size() - 1; i >= 0; i--) {
            state.elements.get(i).restoreThreadContext(context, state.oldStates.get(i));
        }
    }

    /** The image request helpers' shared instance. */
    public static final ProviderHolder instance = new ProviderHolder();

    /** Sets whether the request's image fades in. */
    public static void run(ThumbnailRequest request, boolean crossfade) {
        request.crossfade = crossfade;
    }
}
