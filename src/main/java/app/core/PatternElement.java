package app.core;

/**
 * One field of a {@link PatternBuilder}: a {@link DigitsElement}, a {@link ZoneElement} or a
 * {@link DateField}.
 */
public final class PatternElement {
    public final Object field;

    public PatternElement(Object field) {
        this.field = field;
    }
}
