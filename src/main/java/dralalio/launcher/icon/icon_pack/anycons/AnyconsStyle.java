package dralalio.launcher.icon.icon_pack.anycons;

import java.util.Locale;

/**
 * The drawing styles of the launcher's own icon pack, Anycons. The serialized name (the lower-case
 * style name) is the part of an Anycons icon pack id after "~nld.".
 */
public enum AnyconsStyle {
    MATERIAL,
    OUTLINE,
    DOTS,
    BRIGHT,
    MARBLE,
    STICKER,
    WATERCOLOR,
    PLAIN,
    OUTLINE_CHROMA;

    public String getSerialized() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The style serialized as {@code serialized}, or null. */
    public static AnyconsStyle fromSerialized(String serialized) {
        for (AnyconsStyle style : values()) {
            if (style.getSerialized().equals(serialized)) {
                return style;
            }
        }
        return null;
    }
}
