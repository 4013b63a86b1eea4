package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Builds a request for work (WorkManager's WorkRequest.Builder): a new id, the work's spec and its
 * tags, the worker class name being the first tag.
 */
public abstract class WorkRequestBuilderBase {
    public final UUID id;
    public final Experiment workSpec;
    public final Set tags = new LinkedHashSet();
    /** Whether backoff criteria were set. */
    public boolean backoffSet;

    public WorkRequestBuilderBase(Class workerClass) {
        this.id = UUID.randomUUID();
        this.workSpec = new Experiment(id.toString(), workerClass.getName());
        this.tags.add(workerClass.getName());
    }

    public abstract WorkRequestBuilderBase getBuilder();

    public abstract WorkRequestBase build();
}
