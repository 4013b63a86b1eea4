package app.core;

/**
 * A span style restored from its saved list (ShortcutQueryFunction case 2): colour, font size,
 * weight, style, synthesis, family, feature settings, letter spacing, baseline shift, geometric
 * transform, locales, background, decoration and shadow. Bit 5 of defaults leaves the font
 * family unset.
 */
public final class ShortcutConfig {
    public final long color;
    public final long fontSize;
    public final TypeRef fontWeight;
    public final SectionValue fontStyle;
    public final OptionsValue fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final StateValue baselineShift;
    public final GroupValue geometricTransform;
    public final IndexValue locales;
    public final long background;
    public final FlagsValue decoration;
    public final ExtraKind shadow;

    public ShortcutConfig(long color, long fontSize, TypeRef fontWeight, SectionValue fontStyle, OptionsValue fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, StateValue baselineShift,
            GroupValue geometricTransform, IndexValue locales, long background, FlagsValue decoration, ExtraKind shadow,
            int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = (defaults & 32) != 0 ? null : fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.geometricTransform = geometricTransform;
        this.locales = locales;
        this.background = background;
        this.decoration = decoration;
        this.shadow = shadow;
    }
}
