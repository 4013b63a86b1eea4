/*
 * Keeps a blurred copy of the wallpaper in a RenderNode. updateBitmap records the bitmap drawn
 * through the matrix, resize sizes the node, and drawBackdrop replays the recording when it can.
 * After clear drops the recording, draws show the plain bitmap until the next update.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

/**
 * The crop view's backdrop from Android S on: the wallpaper blurred, recorded once per placement
 * into a RenderNode with a blur RenderEffect. A canvas without hardware acceleration gets the
 * bitmap unblurred.
 */
public final class BlurBackdropRenderer implements BackdropRenderer {
    private final RenderNode node = new RenderNode("wallpaperBackdrop");
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurBackdropRenderer(Context context) {
        // The radius is 32 dp in pixels, e.g. 88 px at density 2.75; CLAMP repeats edge pixels so
        // the blur does not fade out at the borders.
        float radius = 32f * context.getResources().getDisplayMetrics().density;
        node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
    }

    @Override
    public void updateBitmap(Bitmap bitmap, Matrix matrix) {
        RecordingCanvas canvas = node.beginRecording();
        try {
            canvas.drawBitmap(bitmap, matrix, paint);
        } finally {
            // In finally so the node never stays in recording mode if drawing throws.
            node.endRecording();
        }
    }

    @Override
    public void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        if (canvas.isHardwareAccelerated() && node.hasDisplayList()) {
            canvas.drawRenderNode(node);
        } else {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public void resize(int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    @Override
    public void clear() {
        node.discardDisplayList();
    }
}
