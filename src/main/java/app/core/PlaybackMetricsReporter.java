/*
 * Forwards media metrics events to one platform PlaybackSession. Each static helper takes the
 * reporter as its first argument and passes its event unchanged to the matching report call on the
 * session.
 */
package app.core;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Reports a player's metrics to the system's media metrics (Android 12+): each event goes to the
 * playback session.
 */
public final class PlaybackMetricsReporter {
    public final PlaybackSession session;

    /**
     * The reporter only holds the session; it neither creates nor closes it.
     */
    public PlaybackMetricsReporter(PlaybackSession session) {
        this.session = session;
    }

    /**
     * The android.media.metrics types used here exist only from API 31, so these helpers must not
     * be reached on earlier releases.
     */
    public static void reportTrackChange(PlaybackMetricsReporter reporter, TrackChangeEvent event) {
        reporter.session.reportTrackChangeEvent(event);
    }

    public static void reportNetworkEvent(PlaybackMetricsReporter reporter, NetworkEvent event) {
        reporter.session.reportNetworkEvent(event);
    }

    public static void reportPlaybackError(PlaybackMetricsReporter reporter, PlaybackErrorEvent event) {
        reporter.session.reportPlaybackErrorEvent(event);
    }

    /**
     * Unlike the per-event helpers, this reports aggregate metrics for the session as a whole.
     */
    public static void reportPlaybackMetrics(PlaybackMetricsReporter reporter, PlaybackMetrics metrics) {
        reporter.session.reportPlaybackMetrics(metrics);
    }

    public static void reportPlaybackState(PlaybackMetricsReporter reporter, PlaybackStateEvent event) {
        reporter.session.reportPlaybackStateEvent(event);
    }
}
