package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A stored theme's contents ({@link ThemeValue}) as they change. */
public final class ThemeEntryState {
    public final MutableStateFlow<ThemeValue> flow;

    public ThemeEntryState(ThemeValue initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }
}
