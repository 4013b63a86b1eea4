package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A value that can be read, replaced and observed by lifecycle owners: AndroidX's
 * {@link MutableLiveData}. A value set off the main thread is posted to it.
 */
public class StateHolder<T> extends MutableLiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pendingSets;
    private T pendingValue;

    public StateHolder() {
    }

    /** A holder that starts with the value (set at once, on any thread). */
    public StateHolder(T value) {
        super(value);
    }

    /** Replaces the value with next when it is still expected; true when it was replaced. */
    public synchronized boolean compareAndSet(T expected, T next) {
        T current = pendingSets > 0 ? pendingValue : getValue();
        if (current != expected) {
            return false;
        }
        setValue(next);
        return true;
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            synchronized (this) {
                pendingSets++;
                pendingValue = value;
            }
            mainHandler.post(() -> {
                synchronized (this) {
                    pendingSets--;
                    super.setValue(value);
                }
            });
        }
    }

    /** The job refreshing this holder, while one runs. */
    public kotlinx.coroutines.Job cache;

    /** As a picker row's state: told the item picked; null while nothing listens. */
    public Callback selected;
    /** As a preview row's state: where the row is shown. */
    public ScreenIndex index;
    /** Reports what fails in the row's work. */
    public ErrorReporter background = new ErrorReporter();

    /**
     * Replaces the holder's value with what transform makes of it, for frames that pass their
     * continuation: returns at once.
     */
    public static <T> Object update(StateHolder<T> holder, Function1<? super T, ? extends T> transform, Continuation<? super Unit> continuation) {
        holder.setValue(transform.invoke(holder.getValue()));
        return Unit.INSTANCE;
    }

    /**
     * Replaces holder's value with transform's answer for it. transform is a suspend (value)
     * function: when it suspends this returns COROUTINE_SUSPENDED and resumes continuation once the
     * value is set (CoroutineBody 3).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object update(StateHolder holder, Function2 transform, Continuation continuation) {
        Object next = transform.invoke(holder.getValue(), new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof Result.Failure) {
                    continuation.resumeWith(result);
                } else {
                    holder.setValue(result);
                    continuation.resumeWith(Unit.INSTANCE);
                }
            }
        });
        if (next == CoroutineState.COROUTINE_SUSPENDED) {
            return next;
        }
        holder.setValue(next);
        return Unit.INSTANCE;
    }
}
