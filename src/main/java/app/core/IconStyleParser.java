package app.core;

/** Reads Anycons icon pack ids as icon styles. */
public final class IconStyleParser {
    private IconStyleParser() {
    }

    /** The style the id names; throws SerializationException for an id that is not an Anycons style's. */
    public static IconStyle parse(String id) {
        return IconStyle.parse(id);
    }
}
