package app.core;

/**
 * The notice shown when the user comes across a Pro feature: a dialog with the feature's
 * illustration (DispatchLambda 22).
 */
public final class ProFeatureNotice {
    /** Drawable resource of the illustration. */
    public final int illustration;

    public ProFeatureNotice(int illustration) {
        this.illustration = illustration;
    }
}
