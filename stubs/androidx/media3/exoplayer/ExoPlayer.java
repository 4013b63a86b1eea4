// Stand-in for androidx.media3:media3-exoplayer (not served by Maven Central): only the members the
// launcher calls. The player it builds plays nothing: preparing it ends in a playback error, so
// callers take their no-video path.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/** Stand-in for media3's ExoPlayer. */
public interface ExoPlayer extends androidx.media3.common.Player {

    void setMediaSource(MediaSource mediaSource);

    /** Stand-in for media3's ExoPlayer.Builder. */
    final class Builder {
        private final Context context;
        private Looper looper;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            return this;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public ExoPlayer build() {
            Looper l = looper != null ? looper
                    : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            return new UnavailableExoPlayer(l);
        }
    }
}
