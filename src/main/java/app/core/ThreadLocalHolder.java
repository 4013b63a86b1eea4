/*
 * Gives each thread its own coroutine EventLoop lazily: the first call on a thread creates a
 * BlockingEventLoop bound to that thread, and later calls reuse it.
 */
package app.core;

import kotlinx.coroutines.EventLoop;

import kotlinx.coroutines.BlockingEventLoop;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal threadLocal = new ThreadLocal();

   public static EventLoop forCurrentThread() {
      ThreadLocal local = threadLocal;
      EventLoop loop = (EventLoop)local.get();
      if(loop == null) {
         loop = new BlockingEventLoop(Thread.currentThread());
         local.set(loop);
      }

      return loop;
   }
}
