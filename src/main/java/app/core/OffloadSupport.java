package app.core;

/**
 * What the audio output can do when audio playback is offloaded to it (Media3's
 * AudioOffloadSupport): play the format at all, play it gaplessly, play it spatialised.
 */
public final class OffloadSupport {
    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean spatialSupported;

    public OffloadSupport(OffloadSupportBuilder builder) {
        this.formatSupported = builder.formatSupported;
        this.gaplessSupported = builder.gaplessSupported;
        this.spatialSupported = builder.spatialSupported;
    }
}
