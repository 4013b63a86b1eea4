package app.core;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/**
 * The emoji font and its emoji metadata table, as loaded by {@link LoaderTask}.
 */
public final class EmojiMetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
