package app.core;

/**
 * The companion of a work spec ({@link WorkManagerImpl2#taskExecutor}), which the work-info
 * mapping reads before it computes next run times with {@link WorkScheduleUtil}.
 */
public final class WorkTaskExecutor {
    WorkTaskExecutor() {
    }
}
