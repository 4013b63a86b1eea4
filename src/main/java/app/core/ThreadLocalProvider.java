/*
 * Gives each thread its own lazily made object, so objects such as SimpleDateFormat, Random, Path
 * and PathMeasure are never shared across threads. initialValue runs on a thread's first get and
 * switches on the type fixed at construction.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

/** Supplies a per-thread initial value chosen by {@link #type}. */
public final class ThreadLocalProvider extends ThreadLocal {
    public final int type;

    public ThreadLocalProvider(int i) {
        super();
        this.type = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.type) {
            // Pairs a frame callback with the thread's Choreographer and a Handler on its Looper.
            // A thread without a Looper goes to Failures2.throwIllegalState, and the return null
            // after it is reached only if that call returns.
            case 0:
                Object choreographerFrameCallback = ChoreographerFrameCallback.Companion;
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    Handler handler = HandlerFactory.create(myLooper);
                    ChoreographerFrameCallback choreographerFrameCallback2 = new ChoreographerFrameCallback(choreographer, handler);
                    return KeywordFilter.combine(choreographerFrameCallback2, choreographerFrameCallback2.frameClock);
                }
                Failures2.throwIllegalState("no Looper on this thread");
                return null;
            case 1:
                // The pattern formats HTTP-style GMT dates. Locale.US keeps day and month names in
                // English on any device. Non-lenient parsing rejects out-of-range fields instead
                // of rolling them over.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(DateFormatting.TIME_ZONE);
                return simpleDateFormat;
            case 2:
                return new Random();
            case 3:
                return new PathMeasure();
            case 4:
                return new Path();
            case 5:
                return new Path();
            case 6:
                // Each thread gets a fresh array of four floats, all zero.
                return new float[4];
            case 7:
                return Boolean.FALSE;
            case 8:
                IntHolder holder = new IntHolder();
                holder.value = 0;
                return holder;
            case 9:
                return 0L;
            case 10:
                // Each thread gets an inactive state with no value, registered under its Thread in
                // the shared WeakHashMap. The map is locked because several threads may initialize
                // at once. Weak keys drop the entry once the thread is collected.
                ThreadHooks.attach(Thread.currentThread());
                ThreadState state = new ThreadState();
                state.active = false;
                state.value = null;
                Thread currentThread = Thread.currentThread();
                WeakHashMap weakHashMap = ThreadStateRegistry.states;
                synchronized (weakHashMap) {
                    weakHashMap.put(currentThread, state);
                }
                return state;
            // Unknown types fall back to a Random, the same as type 2.
            default:
                return new Random();
        }
    }
}
