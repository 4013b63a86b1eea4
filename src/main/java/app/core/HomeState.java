package app.core;

import androidx.lifecycle.MutableLiveData;

/** State of the home screen the floating done button follows. */
public final class HomeState {
    /** The done button to show, or null for none. */
    public final MutableLiveData<DoneButton> buttonState = new MutableLiveData<>();
}
