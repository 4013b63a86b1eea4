package app.core;

import java.util.Set;
import java.util.UUID;

/**
 * A request for work that repeats (WorkManager's PeriodicWorkRequest).
 */
public final class PeriodicWorkRequest extends WorkRequestBase {
    public PeriodicWorkRequest(UUID id, Experiment workSpec, Set tags) {
        super(id, workSpec, tags);
    }
}
