package app.core;

import androidx.media3.extractor.TrackOutput;

/** Reads SEI messages of a video stream: caption payloads go to every output (RouterCallbacks.parseSeiMessage). */
public final class SeiReader {
    public final TrackOutput[] outputs;

    public SeiReader(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
