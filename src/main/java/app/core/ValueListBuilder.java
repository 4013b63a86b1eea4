package app.core;

import java.util.ArrayList;

/** Collects values, in order, for a {@link ValueList}. */
public final class ValueListBuilder {
    public final ArrayList values = new ArrayList();

    public void add(Object value) {
        this.values.add(value);
    }
}
