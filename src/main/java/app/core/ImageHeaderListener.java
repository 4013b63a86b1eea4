/*
 * Sets up an Android ImageDecoder once the image header gives the source dimensions. A target size
 * is worked out from those dimensions and the request's size, scale and optional size limit. The
 * decoder is given that target when the image must shrink, or when precision is 1, and outState
 * records whether it shrank. It then installs a partial-image handler and sets the allocator, the
 * memory policy, an optional target color space and premultiplication from the request's option
 * parameters.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageRequest request;
    public final ResultHolder2 outState;

    public ImageHeaderListener(ImageRequest imageRequest, ResultHolder2 resultHolder2) {
        this.request = imageRequest;
        this.outState = resultHolder2;
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        Size size = imageInfo.getSize();
        int width = size.getWidth();
        int height = size.getHeight();
        long computeTargetSize = DecodeSizing.computeTargetSize(width, height, this.request.options.size, this.request.options.scale, (coil3.size.Size) ImageOptionsExtras.getParameters(this.request.options, SizeLimitKeys.sizeLimitKey));
        int targetWidth = (int) (computeTargetSize >> 32);
        // The target comes back packed, with width in the high 32 bits and height in the low 32.
        int targetHeight = (int) (computeTargetSize & 4294967295L);
        // Skipped when a dimension is not positive or already equals the target, so
        // outState.downscaled is left untouched.
        if (width > 0 && height > 0 && (width != targetWidth || height != targetHeight)) {
            double computeScale = DecodeSizing.computeScale(width, height, targetWidth, targetHeight, this.request.options.scale);
            boolean z = false;
            // A scale below 1 means shrinking, e.g. a 4000x3000 source at scale 0.25 is decoded at
            // 1000x750.
            if (computeScale < 1.0d) {
                z = true;
            }
            this.outState.downscaled = z;
            // Enlarging or keeping the size is only applied when precision is 1; shrinking is
            // always applied.
            if (z || this.request.options.precision == 1) {
                imageDecoder.setTargetSize(StringFormatter.roundToInt(width * computeScale), StringFormatter.roundToInt(computeScale * height));
            }
        }
        imageDecoder.setOnPartialImageListener(new PartialImageHandler());
        ImageRequestOptions imageRequestOptions = this.request.options;
        // The allocator choice depends only on whether the requested bitmap config is HARDWARE.
        imageDecoder.setAllocator(DecoderOptions.getConfig(imageRequestOptions) == Bitmap.Config.HARDWARE ? 3 : 1);
        imageDecoder.setMemorySizePolicy(!((Boolean) ImageOptionsExtras.getParameters(imageRequestOptions, DecoderOptions.memoryPolicyKey)).booleanValue() ? 1 : 0);
        // A color space is set only when the option holds one; otherwise the decoder keeps its own
        // choice.
        if (((ColorSpace) ImageOptionsExtras.getParameters(imageRequestOptions, DecoderOptions.colorSpaceKey)) != null) {
            imageDecoder.setTargetColorSpace((ColorSpace) ImageOptionsExtras.getParameters(imageRequestOptions, DecoderOptions.colorSpaceKey));
        }
        imageDecoder.setUnpremultipliedRequired(!((Boolean) ImageOptionsExtras.getParameters(imageRequestOptions, DecoderOptions.unpremultipliedKey)).booleanValue());
    }
}
