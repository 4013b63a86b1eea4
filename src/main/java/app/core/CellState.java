package app.core;

import android.content.Context;

import androidx.media3.common.util.Clock;

import kotlin.jvm.functions.Function3;

/**
 * A network bandwidth estimate that starts again when the network type changes (BackgroundTask
 * 13): the type it was made for ({@link #phase}), the device's country, the starting estimate for
 * the type ({@link #signal}), the bytes and time of the sample in progress and the recent samples.
 * Each finished sample is reported to {@link #listener} as (elapsed ms, bytes, bitrate estimate).
 */
public final class CellState {
    /** The estimate every network type starts from, in bits per second. */
    public static final long DEFAULT_ESTIMATE = 1_000_000L;

    public final Context context;
    public final Clock clock;
    /** Whether the estimate starts again on every network type change, not only the first. */
    public final boolean forced;
    public int phase;
    public String country;
    public long signal = DEFAULT_ESTIMATE;
    public long startMs;
    public long lastMs;
    public long pending;
    public long count;
    public long total;
    public final ScanBuffer buffer = new ScanBuffer();
    public Function3<Object, Object, Object, Object> listener;

    public CellState(Context context, Clock clock, boolean forced) {
        this.context = context;
        this.clock = clock;
        this.forced = forced;
    }

    /** The estimate a network type starts from. */
    public long toSignal(int networkType) {
        return DEFAULT_ESTIMATE;
    }

    /** Reports a sample to the listener, if there is one. */
    public void report(int elapsedMs, long bytes, long bitrate) {
        if (listener != null) {
            listener.invoke(elapsedMs, bytes, bitrate);
        }
    }
}
