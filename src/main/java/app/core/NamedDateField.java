package app.core;

import java.util.List;

/**
 * A date field written as one of a list of names instead of a number (kotlinx-datetime's named
 * field directive): {@code field} is the property read and written, {@code names} the names in
 * value order, {@code builderName} the name of the format builder call that makes it.
 */
public abstract class NamedDateField {
    public final Object field;
    public final List names;
    public final String builderName;

    public NamedDateField(Object field, List names, String builderName) {
        this.field = field;
        this.names = names;
        this.builderName = builderName;
    }
}
