package app.core;

import androidx.compose.ui.text.font.FontVariation;

/**
 * A font of a {@link FamilyList}: the font resource it is loaded from, its weight, its style (0
 * normal, 1 italic) and the variation settings applied to it.
 */
public final class FontEntry {
    public final int resId;
    public final WeightSpec weight;
    public final int style;
    public final FontVariation.Settings settings;

    public FontEntry(int resId, WeightSpec weight, int style, FontVariation.Settings settings) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.settings = settings;
    }
}
