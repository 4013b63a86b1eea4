// Stand-in for androidx.media3:media3-exoplayer (not served by Maven Central): only the members the
// launcher calls.
package androidx.media3.exoplayer.upstream;

/** Stand-in for media3's BandwidthMeter (the estimate adaptive streams choose a bitrate by). */
public interface BandwidthMeter {
    long getBitrateEstimate();
}
