package app.core;

/**
 * One piece of scheduled work as WorkManager stores it (its WorkSpec); {@link #flags} holds the
 * constraints it waits for.
 */
public final class WorkManagerImpl2 {
    public final BackoffPolicy flags;

    public WorkManagerImpl2(BackoffPolicy flags) {
        this.flags = flags;
    }

    /** The work's id (a UUID as text), state and the classes of its worker and input merger. */
    public String id;
    public androidx.work.WorkInfo.State state;
    public String workerClassName;
    public String inputMergerClassName;
    public SyncData input;
    public SyncData output;
    /** Delays and the period, in milliseconds. */
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public int runAttemptCount;
    /** WorkManager's BackoffPolicy ordinal. */
    public int backoffPolicy;
    public long backoffDelayDuration;
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    /** When a scheduler was asked to run the work; -1 when no request is pending. */
    public long scheduleRequestedAt;
    public boolean runInForeground;
    /** WorkManager's OutOfQuotaPolicy ordinal. */
    public int outOfQuotaPolicy;
    public int periodCount;
    public int generation;
    public long nextScheduleTimeOverride;
    public int nextScheduleTimeOverrideGeneration;
    public int stopReason;
    public String traceTag;
    /** Null when the row does not say. */
    public Boolean backoffOnSystemInterruptions;

    /** A work-spec row as read from the workspec table, with its constraints. */
    public WorkManagerImpl2(String id, androidx.work.WorkInfo.State state, String workerClassName, String inputMergerClassName,
            SyncData input, SyncData output, long initialDelay, long intervalDuration, long flexDuration, BackoffPolicy constraints,
            int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, long minimumRetentionDuration,
            long scheduleRequestedAt, boolean runInForeground, int outOfQuotaPolicy, int periodCount, int generation,
            long nextScheduleTimeOverride, int nextScheduleTimeOverrideGeneration, int stopReason, String traceTag,
            Boolean backoffOnSystemInterruptions) {
        this(constraints);
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.runInForeground = runInForeground;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration;
        this.stopReason = stopReason;
        this.traceTag = traceTag;
        this.backoffOnSystemInterruptions = backoffOnSystemInterruptions;
    }

    /**
     * WorkSpec's companion, which the work-info mapping reads first (DatabaseQueryTask 21); see
     * {@link WorkScheduleUtil#calculateNextRunTime}.
     */
    public static final WorkTaskExecutor taskExecutor = new WorkTaskExecutor();
}
