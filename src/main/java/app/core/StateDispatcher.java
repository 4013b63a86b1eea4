package app.core;

import androidx.savedstate.SavedStateRegistryController;

/**
 * Restores an owner's saved state through its saved-state registry controller.
 */
public final class StateDispatcher {
    public final SavedStateRegistryController observer;

    public StateDispatcher(SavedStateRegistryController observer) {
        this.observer = observer;
    }
}
