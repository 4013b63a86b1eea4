/*
 * Builds a PeriodicWorkRequest from a worker class and a repeat interval. The constructor converts
 * the interval to milliseconds and stores the repeat interval and the flex period on the inherited
 * workSpec. build() checks the spec's constraints before it creates the request.
 */
package app.core;

import androidx.work.Logger;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequestBuilder extends WorkRequestBuilderBase {
   public PeriodicWorkRequestBuilder(Class workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
      super(workerClass);
      Experiment spec = this.workSpec;
      repeatInterval = repeatIntervalTimeUnit.toMillis(repeatInterval);
      // If workSpec is null, getClass() throws a NullPointerException here, before any field is
      // set.
      spec.getClass();
      long minInterval = 900000L;
      if (repeatInterval < 900000L) {
         Logger.get().getClass();
      }

      // The interval is raised to at least 15 minutes
      long interval;
      if (repeatInterval < 900000L) {
         interval = 900000L;
      } else {
         interval = repeatInterval;
      }

      // After this raise, repeatInterval and interval always hold the same value. For example, 10
      // minutes becomes 600000 ms, and both are then raised to 900000; 30 minutes stays 1800000
      // for both.
      if (repeatInterval < 900000L) {
         repeatInterval = minInterval;
      }

      if (interval < 900000L) {
         Logger.get().getClass();
      }

      spec.intervalDuration = interval;
      if (repeatInterval < 300000L) {
         Logger.get().getClass();
      }

      if (repeatInterval > spec.intervalDuration) {
         Logger.get().getClass();
      }

      // The flex period is kept between 5 minutes and the interval
      spec.flexDuration = MathUtil.coerceIn(repeatInterval, 300000L, spec.intervalDuration);
   }

   @Override
   public final WorkRequestBuilderBase getBuilder() {
      return this;
   }

   /**
    * Backoff together with an idle-mode constraint, or an expedited spec, goes to
    * Failures2.throwIllegalState. Otherwise the request takes the builder's id, workSpec and tags.
    */
   @Override
   public final WorkRequestBase build() {
      if (this.backoffSet && this.workSpec.constraints.idleMode) {
         Failures2.throwIllegalState("Cannot set backoff criteria on an idle mode job");
         return null;
      } else if (this.workSpec.expedited) {
         Failures2.throwIllegalState("PeriodicWorkRequests cannot be expedited");
         return null;
      } else {
         return new PeriodicWorkRequest(this.id, this.workSpec, this.tags);
      }
   }
}
