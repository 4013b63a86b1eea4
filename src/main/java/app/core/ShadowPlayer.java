package app.core;

import android.os.Build;

/**
 * Whether the scrollbar tutorial's trail ({@link ShadowHelper}, a runtime shader) can be drawn:
 * runtime shaders exist from Android 13.
 */
public final class ShadowPlayer {
    public static final boolean shadowEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    private ShadowPlayer() {
    }
}
