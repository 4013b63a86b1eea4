/*
 * Wraps a continuation so that a coroutine context and its thread-context state can be held in a
 * per-thread slot and restored later. The constructor adds ContextMarker to the context if it is
 * missing. When the continuation is not intercepted by a CoroutineDispatcher, it records the
 * context straight away. onResume first restores any recorded state, then resumes the delegate
 * inside the delegate's own thread context, and afterwards puts the old state back. onCompletion
 * performs only the restore step.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextPropagatingSubscriber extends ScopeBase {
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal contextHolder = new ThreadLocal();

   public ContextPropagatingSubscriber(Continuation continuation, CoroutineContext context) {
      super(continuation, context.get(ContextMarker.INSTANCE) == null?context.plus(ContextMarker.INSTANCE):context);
      Object state = continuation.getContext().get(ContinuationInterceptor.Key);
      if(!(state instanceof CoroutineDispatcher)) {
         state = ExecutorHelper.updateThreadContext(context, (Object)null);
         ExecutorHelper.restoreThreadContext(context, state);
         this.saveContext(context, state);
      }

   }

   public final boolean wasContextCleared() {
      boolean cleared;
      // Cleared is true only when the flag is set and this thread's slot is already empty.
      if(this.threadLocalIsSet && this.contextHolder.get() == null) {
         cleared = true;
      } else {
         cleared = false;
      }

      // The slot is emptied on every call, whatever the result.
      this.contextHolder.remove();
      // The result is inverted: for example, flag set with an empty slot gives false, and the flag
      // not yet set gives true.
      cleared ^= true;
      return cleared;
   }

   @Override
   public void onCompletion() {
      this.restoreContext();
   }

   @Override
   public void onResume(Object result) {
      this.restoreContext();
      result = ResultHelper.unwrap(result);
      Continuation delegate = this.delegate;
      CoroutineContext context = delegate.getContext();
      Object oldState = ExecutorHelper.updateThreadContext(context, (Object)null);
      Object subscriber = null;
      // A subscriber is looked up only when updateThreadContext returned real state rather than
      // NO_CONTEXT.
      if(oldState != ExecutorHelper.NO_CONTEXT) {
         subscriber = PreferenceFactory.findSubscriber(delegate, context, oldState);
      }

      try {
         delegate.resumeWith(result);
      } catch (Throwable e) {
         // On failure the old state is put back, unless the subscriber reports false, and the
         // exception is rethrown unchanged.
         if(subscriber == null || ((ContextPropagatingSubscriber)subscriber).wasContextCleared()) {
            ExecutorHelper.restoreThreadContext(context, oldState);
         }

         throw e;
      }

      if(subscriber == null || ((ContextPropagatingSubscriber)subscriber).wasContextCleared()) {
         ExecutorHelper.restoreThreadContext(context, oldState);
      }

   }

   public final void saveContext(CoroutineContext context, Object state) {
      // The volatile flag lets restoreContext skip the ThreadLocal entirely until something has
      // been saved.
      this.threadLocalIsSet = true;
      this.contextHolder.set(new SyncParam(context, state));
   }

   public final void restoreContext() {
      if(this.threadLocalIsSet) {
         SyncParam saved = (SyncParam)this.contextHolder.get();
         if(saved != null) {
            ExecutorHelper.restoreThreadContext((CoroutineContext)saved.first, saved.second);
         }

         // Removing after the restore makes a second call a no-op until saveContext runs again.
         this.contextHolder.remove();
      }

   }
}
