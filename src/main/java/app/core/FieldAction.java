package app.core;

import kotlin.Unit;

/**
 * Adds the date field of the given index ({@link DateField}'s order) to a {@link PatternBuilder}.
 */
public final class FieldAction implements Action {
    public final int field;

    public FieldAction(int field) {
        this.field = field;
    }

    @Override
    public Object invoke(Object builder) {
        ((PatternBuilder) builder).addElement(new PatternElement(DateField.values()[field]));
        return Unit.INSTANCE;
    }
}
