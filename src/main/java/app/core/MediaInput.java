package app.core;

import androidx.media3.extractor.ExtractorInput;

/** Input an {@link EbmlReader} reads from: Media3's extractor input. */
public interface MediaInput extends ExtractorInput {
}
