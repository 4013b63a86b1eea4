package app.core;

import androidx.media3.extractor.text.CuesWithTiming;

/** Receives subtitle cues with their timing. */
public interface CuesHandler {
    void handle(CuesWithTiming cues);
}
