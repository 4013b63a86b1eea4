package app.core;

/**
 * An icon pack as the analytics name it: {@link #scope} is its key (the package of the app it
 * comes with), or {@link #DEFAULT} for the default icons.
 */
public final class IconPackRef {
    public static final String DEFAULT = "default";

    public final String scope;

    public IconPackRef(String scope) {
        this.scope = scope;
    }
}
