package app.core;

import androidx.work.impl.model.WorkSpec;

/**
 * When a piece of enqueued work runs next, as WorkManager computes it for its WorkInfo.
 */
public final class WorkScheduleUtil {
    private WorkScheduleUtil() {
    }

    /**
     * WorkSpec.calculateNextRunTime: the next run time in milliseconds of a work item, from its
     * backoff (backoffPolicy is WorkManager's BackoffPolicy ordinal), last enqueue time, period
     * and override.
     */
    public static long calculateNextRunTime(boolean isBackedOff, int runAttemptCount, int backoffPolicy, long backoffDelayDuration,
            long lastEnqueueTime, int periodCount, boolean isPeriodic, long initialDelay, long flexDuration, long intervalDuration,
            long nextScheduleTimeOverride) {
        return WorkSpec.Companion.calculateNextRunTime(isBackedOff, runAttemptCount, androidx.work.BackoffPolicy.values()[backoffPolicy],
                backoffDelayDuration, lastEnqueueTime, periodCount, isPeriodic, initialDelay, flexDuration, intervalDuration,
                nextScheduleTimeOverride);
    }
}
