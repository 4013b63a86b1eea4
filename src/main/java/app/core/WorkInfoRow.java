package app.core;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * One work item as WorkManager's database describes it for WorkInfo (WorkManager's
 * WorkSpec.WorkInfoPojo): a row of workspec with its tags and progress data.
 */
public final class WorkInfoRow {
    public final String id;
    public final WorkInfo.State state;
    public final Data outputData;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final BackoffPolicy constraints;
    public final int runAttemptCount;
    /** WorkManager's BackoffPolicy ordinal: 0 exponential, 1 linear. */
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    /** The tags (String) of the work. */
    public final List tags;
    /** The progress (Data) reported by the work; empty when none was. */
    public final List progressList;
    /**
     * The same values under the names the WorkInfo mapping (DatabaseQueryTask 21) reads them by:
     * the interval, the backoff policy ordinal, the backoff delay, the period count and the
     * schedule override.
     */
    public final long periodDuration;
    public final int retries;
    public final long scheduleTime;
    public final int outOfQuotaPolicy;
    public final long nextScheduleOverride;

    public WorkInfoRow(String id, WorkInfo.State state, Data outputData, long initialDelay, long intervalDuration,
            long flexDuration, BackoffPolicy constraints, int runAttemptCount, int backoffPolicy,
            long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation,
            long nextScheduleTimeOverride, int stopReason, List tags, List progressList) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progressList = progressList;
        this.periodDuration = intervalDuration;
        this.retries = backoffPolicy;
        this.scheduleTime = backoffDelayDuration;
        this.outOfQuotaPolicy = periodCount;
        this.nextScheduleOverride = nextScheduleTimeOverride;
    }
}
