package app.core;

import android.graphics.ImageDecoder;

/** Decodes media artwork into a software bitmap (see {@link MediaPlayerCard#configureDecoder}). */
public final class DecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        MediaPlayerCard.configureDecoder(decoder);
    }
}
