package app.core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A value that can be read, replaced and observed by lifecycle owners: AndroidX's
 * {@link MutableLiveData}. A value set off the main thread is posted to it.
 */
public class StateHolder<T> extends MutableLiveData<T> {
    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }

    /** The job refreshing this holder, while one runs. */
    public kotlinx.coroutines.Job cache;

    /**
     * Replaces the holder's value with what transform makes of it, for frames that pass their
     * continuation: returns at once (added by helper cbapp).
     */
    public static <T> Object update(StateHolder<T> holder, Function1<? super T, ? extends T> transform, Continuation<? super Unit> continuation) {
        holder.setValue(transform.invoke(holder.getValue()));
        return Unit.INSTANCE;
    }
}
