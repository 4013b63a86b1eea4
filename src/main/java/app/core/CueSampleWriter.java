package app.core;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;

/**
 * Writes parsed subtitle cues as samples to a track (RouterCallbacks 22 adds them): every sample
 * is kept, and those ending at or after outputStartTimeUs (C.TIME_UNSET: all) are written.
 */
public final class CueSampleWriter {
    public final TrackOutput output;
    public final ArrayList<CueSample> samples = new ArrayList<>();
    public long outputStartTimeUs = C.TIME_UNSET;

    public CueSampleWriter(TrackOutput output) {
        this.output = output;
    }

    public void writeSample(CueSample sample) {
        int size = sample.data.length;
        output.sampleData(new ParsableByteArray(sample.data), size);
        output.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
    }
}
