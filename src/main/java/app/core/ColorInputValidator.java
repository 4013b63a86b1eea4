package app.core;

/**
 * Validator of the hex-colour input (mode 1): accepts what {@link ColorFormat#parse} reads.
 */
public final class ColorInputValidator extends InputValidator {
    public final int mode;

    public ColorInputValidator(int mode) {
        super(mode, null);
        this.mode = mode;
    }

    @Override
    public Object invoke(Object text) {
        return ColorFormat.parse((String) text) != null ? null : "Not a hex color code";
    }
}
