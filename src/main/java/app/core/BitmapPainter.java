/*
 * Draws a bitmap stretched to the drawing area's size, with changeable alpha and color filter. The
 * constructor checks the packed source size against the bitmap's dimensions and also uses it as
 * the intrinsic size. onDraw rounds the scope's packed float size to whole pixels and passes it,
 * with the source size, alpha, filter and filter quality, to CanvasDrawer.drawImage. equals,
 * hashCode and toString cover the image, a fixed zero source offset, the source size and the
 * filter quality, but not alpha or the color filter.
 */
package app.core;

public final class BitmapPainter extends Painter {
    public ColorFilter2 colorFilter;
    public final BitmapImage image;
    /**
     * Packed int size with width in the high 32 bits and height in the low 32, e.g. 100x50 is
     * (100L << 32) | 50.
     */
    public final long srcSize;
    public final long size;
    public float alpha;
    public int filterQuality;

    public BitmapPainter(BitmapImage image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
        // Filter quality starts at 1, which toString prints as "Low".
        this.filterQuality = 1;

        int srcWidth = (int) (srcSize >> 32);
        boolean z = false;
        if (srcWidth >= 0) {
            int srcHeight = (int) (4294967295L & srcSize);
            // Both halves must be non-negative and fit the bitmap: a 200x100 bitmap accepts
            // 200x100 and rejects 201x100 or a negative width.
            if (srcHeight >= 0 && srcWidth <= image.bitmap.getWidth() && srcHeight <= image.bitmap.getHeight()) {
                z = true;
            }
        }
        if (z) {
            this.size = srcSize;
            this.alpha = 1.0f;
            return;
        }
        // Out-of-range sizes end here, so size and alpha are never assigned.
        Failures2.throwIllegalArgument("Failed requirement.");
        throw null;
    }

    @Override // app.core.Painter
    public final void setAlpha(float f) {
        this.alpha = f;
    }

    @Override // app.core.Painter
    public final void setColorFilter(ColorFilter2 colorFilter2) {
        this.colorFilter = colorFilter2;
    }

    @Override // app.core.Painter
    public final long getIntrinsicSize() {
        return ErrorLogger2.toLong(this.size);
    }

    @Override // app.core.Painter
    public final void onDraw(DrawingScope drawingScope) {
        CanvasDrawer sizeSource = drawingScope.sizeSource;
        // Round the packed float width and height into a packed int size
        long dstSize = (long) Math.round(Float.intBitsToFloat((int) (sizeSource.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (sizeSource.getSize() & 4294967295L))) & 4294967295L;
        // For a scope size of 120.6 x 80.4 the destination is 121 x 80, so the whole source area
        // is scaled into it.
        CanvasDrawer.drawImage(drawingScope, this.image, this.srcSize, dstSize, this.alpha, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        BitmapImage otherImage = bitmapPainter.image;

        // The offset check compares two constants, so the result depends only on image, srcSize
        // and filterQuality.
        return ObjectsUtil.areEqual(this.image, otherImage) && PackedOffset.equalsImpl(0L, 0L) && PackedSize.equalsImpl(this.srcSize, bitmapPainter.srcSize) && this.filterQuality == bitmapPainter.filterQuality;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, so equal painters get equal hashes.
        return Integer.hashCode(this.filterQuality) + StringUtils.combine(StringUtils.combine(this.image.hashCode() * 31, 0L, 31), this.srcSize, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BitmapPainter(image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", srcOffset=");
        stringBuilder.append((Object) PackedOffset.toName(0L));
        stringBuilder.append(", srcSize=");
        stringBuilder.append((Object) PackedSize.toName(this.srcSize));
        stringBuilder.append(", filterQuality=");
        int i = this.filterQuality;

        // Quality values outside 0 to 3 are printed as "Unknown".
        String str = "Unknown";

        if (i == 0) {
            str = "None";
        } else if (i == 1) {
            str = "Low";
        } else if (i == 2) {
            str = "Medium";
        } else if (i == 3) {
            str = "High";
        }

        stringBuilder.append((Object) str);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
