/*
 * Holds the suspended state of WallpaperRequest.load; on resume it records the result, sets the
 * label's top bit and calls load again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends Continuation2 {
   public Object result;
   public int label;
   public ShortcutItem scope;
   public final WallpaperRequest host;

   public ResumeContinuation2(WallpaperRequest host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.load(null, false, false, this);
   }
}
