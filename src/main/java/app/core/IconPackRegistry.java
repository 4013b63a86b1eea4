package app.core;

/** Finds icon packs by id: an Anycons pack, or an icon pack app by its package. */
public final class IconPackRegistry {
    public static final IconPackRegistry INSTANCE = new IconPackRegistry();

    private IconPackRegistry() {
    }

    public static IconPack get(String id) {
        return AnyconsIdParser.isValid(id) ? AnyconsIdParser.parse(id) : new AndroidIconPack(id);
    }
}
