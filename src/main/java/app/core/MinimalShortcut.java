/*
 * Holds one shortcut row as final fields, each set once by the constructor, with no logic of its
 * own.
 */
package app.core;

/**
 * The columns of a Shortcut row needed to list it (no icons, no timestamps), read by
 * ShortcutQueryFunction case 20.
 */
public final class MinimalShortcut {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String label;
    public final LabelType normalizedLabel;
    public final String sectionLabel;
    public final int flags;
    public final int type;
    public final int usage;
    /**
     * The only boxed field, so it can be null where the other numeric fields can't; unboxing a
     * null here throws NullPointerException.
     */
    public final Long customIconId;

    /**
     * Arguments are positional and follow the field order; several neighbours share a type (the
     * Strings, the ints), so swapping them still compiles but fills the wrong columns.
     */
    public MinimalShortcut(int id, String packageName, String className, long user, String shortcutId,
            String launchIntents, String label, LabelType normalizedLabel, String sectionLabel, int flags,
            int type, int usage, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.type = type;
        this.usage = usage;
        this.customIconId = customIconId;
    }
}
