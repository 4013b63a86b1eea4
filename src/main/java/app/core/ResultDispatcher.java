package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Handles a pending result's status in one of two ways, fixed by which constructor built it.
 */
public final class ResultDispatcher {

   // 0: forward the result to a completion source, 1: unregister from the wrapper
   public final int mode;
   public final BasePendingResult pendingResult;
   public final Object target;

   public ResultDispatcher(AppWrapper wrapper, BasePendingResult result) {
      mode = 1;
      pendingResult = result;
      // Fails fast on a null wrapper before it is stored as the target.
      Objects.requireNonNull(wrapper);
      target = wrapper;
   }

   public ResultDispatcher(BasePendingResult result, ResultCompletionSource source, ResultConverter converter) {
      mode = 0;
      pendingResult = result;
      target = source;
   }

   public final void deliver(Status status) {
      if(mode != 0) {
         ((Map)((AppWrapper) target).pendingResultMap).remove(pendingResult);
      } else {
         if(status.EjDE9QaqPTG5bo1W()) {
            BasePendingResult result = pendingResult;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Checked here before waiting, and again under the lock, because another thread may
            // consume the result in between.
            BinderChecks.checkState("Result has already been consumed.", !result.sZJ0vwY7kDJzybsp8lcL);
            ResultValue resultValue;
            try {
               // A zero timeout never blocks: if the latch is not already open, the result is
               // completed with a fixed status.
               if(!result.LlilrjZop286RU6Rrht2.await(0L, unit)) {
                  result.EjDE9QaqPTG5bo1W(Status.wBwJvXZFvEBp);
               }
            } catch (InterruptedException e) {
               result.EjDE9QaqPTG5bo1W(Status.sDjyMKOqSNXYVumkZLzOhA6Ma);
            }

            BinderChecks.checkState("Result is not ready.", result.Wi7PASgBlVe5z());
            // Only one caller can take the value; it is cleared and marked consumed in the same
            // locked step.
            synchronized(result.szRaOYk1SsGxRkFQ2p) {
               BinderChecks.checkState("Result has already been consumed.", !result.sZJ0vwY7kDJzybsp8lcL);
               BinderChecks.checkState("Result is not ready.", result.Wi7PASgBlVe5z());
               resultValue = result.QJBaNnqZ2zgJUzexykINyD;
               result.QJBaNnqZ2zgJUzexykINyD = null;
               result.sZJ0vwY7kDJzybsp8lcL = true;
            }

            // Clears the field in one atomic step, so only one path runs per result.
            if(result.Wi7PASgBlVe5z.getAndSet(null) == null) {
               BinderChecks.checkNotNull(resultValue);
               ((ResultCompletionSource) target).setResult(null);
            } else {
               ResultDetachHelper.handleDetached();
            }
         } else {
            ((ResultCompletionSource) target).setException(PreviewTag.exceptionFromStatus(status));
         }

      }
   }
}
