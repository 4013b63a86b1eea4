package app.core;

import java.util.Map;

/**
 * A recipe's bindings by phase, as registered with a {@link RegistryHost}. Phases without a
 * binding leave the recipe idle.
 */
public final class SlotState {
    public final Map<Phase, PhaseBinding> phases;

    public SlotState(Map<Phase, PhaseBinding> phases) {
        this.phases = phases;
    }
}
