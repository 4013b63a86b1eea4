package app.core;

/** The icons of an icon pack app, by its package. */
public final class PackageIconSourceSpec extends IconSourceSpec {
    public final String packageName;

    public PackageIconSourceSpec(String packageName) {
        this.packageName = packageName;
    }
}
