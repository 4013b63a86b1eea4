package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;

/**
 * The state of an item that shows a held value: the value it shows ({@link #target}), whether a
 * new value is still to come ({@link #pending}) and the recompose scope that redraws it
 * ({@link #invalidator}).
 */
public final class ItemState {
    public final Property target;
    public final MutableState<Boolean> pending;
    public final RecomposeScope invalidator;

    public ItemState(Property target, MutableState<Boolean> pending, RecomposeScope invalidator) {
        this.target = target;
        this.pending = pending;
        this.invalidator = invalidator;
    }
}
