package app.core;

import com.google.android.gms.common.api.Result;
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
   public final ResultConverter converter;

   public ResultDispatcher(AppWrapper wrapper, BasePendingResult result) {
      mode = 1;
      pendingResult = result;
      // Fails fast on a null wrapper before it is stored as the target.
      Objects.requireNonNull(wrapper);
      target = wrapper;
      converter = null;
   }

   public ResultDispatcher(BasePendingResult result, ResultCompletionSource source, ResultConverter converter) {
      mode = 0;
      pendingResult = result;
      target = source;
      this.converter = converter;
   }

   public final void deliver(Status status) {
      if(mode != 0) {
         ((Map)((AppWrapper) target).second).remove(pendingResult);
      } else {
         if(status.isSuccess()) {
            BasePendingResult result = pendingResult;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // A zero timeout never blocks: a result that is not ready yet is completed with a
            // timeout status. await throws if the result was already consumed, and marks it
            // consumed, so only one caller takes the value.
            Result resultValue = result.await(0L, unit);
            BinderChecks.checkNotNull(resultValue);
            ((ResultCompletionSource) target).setResult(converter.convert(resultValue));
         } else {
            ((ResultCompletionSource) target).setException(PreviewTag.exceptionFromStatus(status));
         }

      }
   }
}
