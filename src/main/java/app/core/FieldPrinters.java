package app.core;

/**
 * The hour and minute fields of a {@link PatternBuilder}.
 */
public final class FieldPrinters {
    private FieldPrinters() {
    }

    public static void appendHour(PatternBuilder builder) {
        builder.addElement(new PatternElement(DateField.HOUR));
    }

    public static void appendMinute(PatternBuilder builder) {
        builder.addElement(new PatternElement(DateField.MINUTE));
    }
}
