package app.core;

import java.util.Set;
import java.util.UUID;

/**
 * A request for work (WorkManager's WorkRequest): its id, spec and tags.
 */
public abstract class WorkRequestBase {
    public final UUID id;
    public final Experiment workSpec;
    public final Set tags;

    public WorkRequestBase(UUID id, Experiment workSpec, Set tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
