package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The state a {@link ValueHolder} keeps its transformed value in, for the item states bound to
 * it ({@link StateBinder}): the value now ({@link #current}, a Compose state, so what reads it
 * is recomposed when it changes) and the item state it was last bound to.
 */
public final class HeldState {
    public final MutableState<Object> current = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public ItemState boundTo;
}
