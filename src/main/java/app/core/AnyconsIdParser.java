package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import kotlinx.serialization.SerializationException;

/**
 * Reads an Anycons icon pack id, "~nld." + style + "." + options (or without options).
 */
public final class AnyconsIdParser {
    public static final String PREFIX = "~nld.";

    private AnyconsIdParser() {
    }

    /** Whether the id is an Anycons icon pack id (not whether its style and options are known). */
    public static boolean isValid(String id) {
        return id.startsWith(PREFIX);
    }

    /** The pack the id names; an id that is not an Anycons id throws SerializationException. */
    public static AnyconsIconPack parse(String id) {
        if (id == null || !id.startsWith(PREFIX)) {
            throw new SerializationException("Not an Anycons icon pack id: " + id);
        }
        String rest = id.substring(PREFIX.length());
        int dot = rest.indexOf('.');
        String styleName = dot < 0 ? rest : rest.substring(0, dot);
        AnyconsStyle style = AnyconsStyle.fromSerialized(styleName);
        if (style == null) {
            throw new SerializationException("Unknown Anycons style: " + styleName);
        }
        return new AnyconsIconPack(style, dot < 0 ? "" : rest.substring(dot + 1));
    }
}
