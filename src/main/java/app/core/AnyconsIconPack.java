package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

/** An Anycons icon pack as its id names it: a style and that style's options. */
public final class AnyconsIconPack extends IconPack {
    public final AnyconsStyle style;
    /** The options part of the id (after the style), empty when there is none. */
    public final String options;

    /** The pack's id ({@link #name()}), which stands in for a package name where packs are stored. */
    public final String packageName;

    public AnyconsIconPack(AnyconsStyle style, String options) {
        this.style = style;
        this.options = options;
        this.packageName = name();
    }

    /** The pack's id, as {@link AnyconsIdParser} reads it. */
    @Override
    public String name() {
        return AnyconsIdParser.PREFIX + style.getSerialized() + (options.isEmpty() ? "" : "." + options);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnyconsIconPack && name().equals(((AnyconsIconPack) other).name());
    }

    @Override
    public int hashCode() {
        return name().hashCode();
    }

    @Override
    public String toString() {
        return "AnyconsIconPack(" + name() + ")";
    }
}
