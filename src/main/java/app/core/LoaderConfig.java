package app.core;

/** How an image loader's components are set up; kind 0 is the launcher's usual set. */
public final class LoaderConfig {
    public final int kind;

    public LoaderConfig(int kind) {
        this.kind = kind;
    }
}
