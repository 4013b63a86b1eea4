package app.core;

import android.graphics.Typeface;

/** The system typefaces texts can be shown in. */
public final class Fonts {
    /** Whether the system has a monospace typeface. */
    public static final boolean monospaceAvailable = Typeface.MONOSPACE != null;

    private Fonts() {
    }
}
