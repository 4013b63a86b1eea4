package app.core;

import dralalio.launcher.theming.theming_ng.ThemeState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The theme being edited, as a flow; {@link #update} changes one part of it. */
public final class MutableStateImpl implements MutableState {
    public final MutableStateFlow<ThemeState> flow;

    public MutableStateImpl(ThemeState initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    /** The theme that flow holds (e.g. the theme editor's, {@link ThemeStateHolder#state}). */
    public MutableStateImpl(MutableStateFlow<ThemeState> flow) {
        this.flow = flow;
    }

    @Override
    public ThemeState getValue() {
        return flow.getValue();
    }

    /** Applies update to the theme. */
    public void update(StateUpdate update) {
        flow.setValue(update.applyTo(flow.getValue()));
    }
}
