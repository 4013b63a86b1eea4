package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

/** An Anycons icon pack as its id names it: a style and that style's options. */
public final class AnyconsIconPack {
    public final AnyconsStyle style;
    /** The options part of the id (after the style), empty when there is none. */
    public final String options;

    public AnyconsIconPack(AnyconsStyle style, String options) {
        this.style = style;
        this.options = options;
    }
}
