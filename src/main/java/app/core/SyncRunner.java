/*
 * Runs sync work on a given executor through SyncCall tasks and returns the outcome as AsyncResult
 * values from DimensionHelper. scheduleSync and fetchData first check for cheap exit cases, then
 * build a SyncCall with a mode number of 1 or 0. The cache is created lazily from the context and
 * name.
 */
package app.core;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SyncRunner implements SyncController, SyncInfoSource {
   public final LazyValue cache;
   public final Set tags;
   public final Context context;
   public final SyncListener listener;
   public final Executor executor;

   public SyncRunner(Context context, String name, Set tags, SyncListener listener, Executor executor) {
      this.cache = new SupplierLazy(new ContextSupplier(1, context, name));
      this.tags = tags;
      this.executor = executor;
      this.listener = listener;
      this.context = context;
   }

   /**
    * With an empty tag set or an unavailable context, the method returns at once with a null
    * result and no task is queued.
    */
   public final void scheduleSync() {
      if (this.tags.size() <= 0) {
         DimensionHelper.forResult(null);
      } else if (!EventListCache.isContextAvailable(this.context)) {
         DimensionHelper.forResult(null);
      } else {
         SyncCall task = new SyncCall(this, 1);
         DimensionHelper.call(this.executor, task);
      }
   }

   public final AsyncResult fetchData() {
      AsyncResult result;
      // When the context is unavailable, the result is an empty string rather than null, unlike in
      // scheduleSync.
      if (!EventListCache.isContextAvailable(this.context)) {
         result = DimensionHelper.forResult("");
      } else {
         SyncCall task = new SyncCall(this, 0);
         result = DimensionHelper.call(this.executor, task);
      }

      return result;
   }
}
