package app.core;

/**
 * Where a Lottie animation is loaded from: an asset of the app, by file name. The no-argument spec
 * names no asset, so loading it fails and nothing is drawn.
 */
public final class CompositionSpec {
    public final String assetName;

    public CompositionSpec() {
        this(null);
    }

    public CompositionSpec(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompositionSpec && java.util.Objects.equals(assetName, ((CompositionSpec) other).assetName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(assetName);
    }
}
