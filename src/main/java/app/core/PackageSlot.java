package app.core;

/** The entry kept for a package key, holding its current value (null until one is set). */
public final class PackageSlot {
    public final PackageKey key;
    public Object value;

    public PackageSlot(PackageKey key) {
        this.key = key;
    }
}
