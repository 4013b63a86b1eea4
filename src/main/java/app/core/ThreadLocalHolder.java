package app.core;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal threadLocal = new ThreadLocal();

   public static ThreadEventLoop forCurrentThread() {
      ThreadLocal local = threadLocal;
      ThreadEventLoop loop = (ThreadEventLoop)local.get();
      // The first call on a thread creates and caches a loop; later calls reuse it.
      if(loop == null) {
         loop = new BlockingThreadEventLoop(Thread.currentThread());
         local.set(loop);
      }

      return loop;
   }
}
