package app.core;

/** What part of its parent a layout element fills ({@link #alpha}: its width). */
public final class AlphaSpec {
    public static final AlphaSpec alpha = new AlphaSpec();

    private AlphaSpec() {
    }
}
