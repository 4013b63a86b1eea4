package app.core;

/**
 * A paragraph style restored from its saved list (ShortcutQueryFunction case 1): alignment,
 * direction, line height, indent, platform style, line-height style, line break, hyphens, motion.
 */
public final class ShortcutSpec {
    public final int id;
    public final int name;
    public final long time;
    public final ShortcutCategory category;
    public final BoolValue boolValue;
    public final ColorValue color;
    public final int byteValue;
    public final int rank;
    public final ToggleValue toggle;

    public ShortcutSpec(int id, int name, long time, ShortcutCategory category, BoolValue boolValue,
            ColorValue color, int byteValue, int rank, ToggleValue toggle) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.category = category;
        this.boolValue = boolValue;
        this.color = color;
        this.byteValue = byteValue;
        this.rank = rank;
        this.toggle = toggle;
    }
}
