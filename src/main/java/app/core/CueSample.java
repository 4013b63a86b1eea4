package app.core;

/** One encoded subtitle sample: its start time and the cues encoded by media3's CueEncoder. */
public final class CueSample {
    public final long timeUs;
    public final byte[] data;

    public CueSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
