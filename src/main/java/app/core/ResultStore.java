package app.core;

import java.util.HashMap;
import java.util.Map;

/** The owners that can receive launch results, by id. */
public final class ResultStore {
    public final Map<String, ResultTarget> targets = new HashMap<>();

    /** The owner with that id, or null when it is gone. */
    public ResultTarget findById(String id) {
        return targets.get(id);
    }
}
