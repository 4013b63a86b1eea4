package app.core;

/**
 * A job that uploads the log events queued for one destination.
 */
public final class UploadJob {
    public final JobState state;

    public UploadJob(JobState state) {
        this.state = state;
    }
}
