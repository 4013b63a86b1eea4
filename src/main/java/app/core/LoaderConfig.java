package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a UTC offset format as its builder appends them, in order; each part is a step
 * run on kotlinx-datetime's offset format builder (kotlinx-datetime keeps its format structure
 * internal). mask is the callers' defaults.
 */
public final class LoaderConfig {
    public final List<Action> parts = new ArrayList<>();

    public LoaderConfig(int mask) {
    }
}
