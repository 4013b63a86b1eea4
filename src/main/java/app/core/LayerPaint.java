package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.airbnb.lottie.animation.LPaint;

/**
 * Lottie's paint (LPaint) with Paint flags and a blend mode: 0 keeps the default, n picks
 * PorterDuff.Mode n - 1.
 */
public class LayerPaint extends LPaint {
    public LayerPaint(int flags, int blendMode) {
        super(flags);
        if (blendMode != 0) {
            setXfermode(new PorterDuffXfermode(PorterDuff.Mode.values()[blendMode - 1]));
        }
    }
}
