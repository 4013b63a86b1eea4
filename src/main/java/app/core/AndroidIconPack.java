package app.core;

/** An icon pack installed as an app, known by its package. */
public final class AndroidIconPack extends IconPack {
    public final String packageName;

    public AndroidIconPack(String packageName) {
        this.packageName = packageName;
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
