package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/** The options of the Anycons Dots style chosen now. */
public final class DotsSettings {
    public final AnyconsConfig.Dots.Shape shape;
    public final AnyconsConfig.Dots.ColorPalette palette;

    public DotsSettings(AnyconsConfig.Dots.Shape shape, AnyconsConfig.Dots.ColorPalette palette) {
        this.shape = shape;
        this.palette = palette;
    }
}
