package app.core;

import android.os.Looper;

public abstract class MainThreadId {
   /**
    * Fixed once when the class loads; it never changes afterwards.
    */
   public static final long mainThreadId;

   static {
      // Stays -1 when the main looper's thread can't be read.
      long id = -1L;
      try {
         id = Looper.getMainLooper().getThread().getId();
      } catch (Exception e) {
      }
      mainThreadId = id;
   }
}
