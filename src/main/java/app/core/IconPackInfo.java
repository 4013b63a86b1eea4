package app.core;

/**
 * An installed icon pack: its version, package and label. standalone is false for the packs Icon
 * Pack Studio exports under its shared package name.
 */
public final class IconPackInfo {
    public final long versionCode;
    public final String packageName;
    public final String label;
    public final boolean standalone;

    public IconPackInfo(long versionCode, String packageName, String label, boolean standalone) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.label = label;
        this.standalone = standalone;
    }

    public String getPackageName() {
        return packageName;
    }
}
