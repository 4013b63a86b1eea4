package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/** A context themed for a wallpaper: light or dark, with the wallpaper's accent colour ({@link #accent}). */
public final class ThemedContext extends ContextWrapper {
    public final int accent;

    public ThemedContext(Context base, int accent) {
        super(base);
        this.accent = accent;
    }
}
