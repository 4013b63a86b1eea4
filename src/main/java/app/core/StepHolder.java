package app.core;

/**
 * Something that carries the key of the step it stands for, e.g. a feature whose key is joined
 * into the enabled-features user property (SchemaMigration's default case reads it).
 */
public class StepHolder {
    public final String step;

    public StepHolder(String step) {
        this.step = step;
    }
}
