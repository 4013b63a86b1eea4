package app.core;

import androidx.media3.extractor.mkv.EbmlProcessor;

/** Receiver of the elements an {@link EbmlReader} reads: Media3's EBML processor. */
public interface EbmlElement extends EbmlProcessor {
}
