package app.core;

import java.util.Arrays;
import java.util.List;

import dralalio.launcher.R;

/** The text sizes the font chooser offers: the factor text is drawn at, and its name. */
public final class FontScale {
    public static final List<FontScale> all = Arrays.asList(
            new FontScale(0.85F, R.string.font_scale_small),
            new FontScale(1.0F, R.string.font_scale_normal),
            new FontScale(1.15F, R.string.font_scale_large),
            new FontScale(1.3F, R.string.font_scale_largest));

    public final float factor;
    public final int labelRes;

    public FontScale(float factor, int labelRes) {
        this.factor = factor;
        this.labelRes = labelRes;
    }
}
