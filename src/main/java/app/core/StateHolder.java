package app.core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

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
}
