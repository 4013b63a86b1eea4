package app.core

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/** The settings the launcher's video players are built with. */
class PlayerConfig(context: Context) {
    val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
    val loadControl: LoadControl = DefaultLoadControl()
    /** Shared by all players, so each starts from what the last one measured. */
    val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
}
