package app.core;

/** An icon pack installed as an app, known by its package. */
public final class AndroidIconPack extends IconPack {
    public final String packageName;
    /** The pack's name as its app is labelled; null when not known. */
    public final String label;

    public AndroidIconPack(String packageName) {
        this(packageName, null);
    }

    public AndroidIconPack(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public String name() {
        return packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AndroidIconPack && packageName.equals(((AndroidIconPack) other).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return "AndroidIconPack(packageName=" + packageName + ")";
    }
}
