package app.core;

/**
 * Something whose animation progress can be read (TaskDispatcher 0 checks it reached 0.4).
 */
public final class ProgressOwner {
    public final ProgressSource progressSource;

    public ProgressOwner(ProgressSource progressSource) {
        this.progressSource = progressSource;
    }
}
