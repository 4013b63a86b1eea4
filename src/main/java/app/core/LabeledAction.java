package app.core;

/**
 * An action shown under a label (DispatchLambda 11 prefixes the label with a running number).
 */
public final class LabeledAction {
    public final String label;

    public LabeledAction(String label) {
        this.label = label;
    }
}
