package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontVariation;

/** Applies a font's variation settings (weight, width, ...) to its typeface. */
public final class FontVariations {
    private FontVariations() {
    }

    /** The typeface with the settings applied; null stays null, no settings leave it as it is. */
    public static Typeface apply(Typeface typeface, FontVariation.Settings settings, Context context) {
        return LoopUtils.INSTANCE.applyFontVariations(typeface, settings, context);
    }
}
