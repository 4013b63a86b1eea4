/*
 * Stand-in for Google datatransport's JobInfoSchedulerService
 * (com.google.android.datatransport:transport-runtime), the job that uploads queued log events to
 * Google's logging backend, which cannot be reached here. The job has nothing to upload: it
 * finishes at once.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
