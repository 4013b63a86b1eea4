/*
 * Keeps the suspended state of ResultLoader.loadAll between resumptions: loop index, count, key
 * and the collected results. On resume it stores the result, sets the flags' top bit and re-enters
 * loadAll with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class CollectingContinuation extends Continuation2 {
   public int index;
   public Object result;
   public int resultFlags;
   public final ResultLoader owner;
   public int count;
   public String key;
   public ArrayList results;

   public CollectingContinuation(ResultLoader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.loadAll(null, this);
   }
}
