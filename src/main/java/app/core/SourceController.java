package app.core;

/**
 * Drives one {@link SourceModel}.
 */
public final class SourceController {
    public final SourceModel model;

    public SourceController(SourceModel model) {
        this.model = model;
    }
}
