// Stand-in for androidx.media3:media3-exoplayer (not served by Maven Central): only the members the
// launcher calls.
package androidx.media3.exoplayer.upstream;

import android.content.Context;

/** Stand-in for media3's DefaultBandwidthMeter: one per process, no measurements. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
    /** media3's initial estimate when nothing is known about the network (1 Mbit/s). */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;

    private static DefaultBandwidthMeter singleton;

    private DefaultBandwidthMeter() {
    }

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (singleton == null) {
            singleton = new DefaultBandwidthMeter();
        }
        return singleton;
    }

    @Override
    public long getBitrateEstimate() {
        return DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }
}
