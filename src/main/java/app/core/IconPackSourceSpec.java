package app.core;

/** The icons of an icon pack, by its id. */
public final class IconPackSourceSpec extends IconSourceSpec {
    public final String packageName;

    public IconPackSourceSpec(String packageName) {
        this.packageName = packageName;
    }
}
