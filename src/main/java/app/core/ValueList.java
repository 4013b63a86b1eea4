package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A fixed list of values, copied from the list it is built from. */
public final class ValueList {
    public final List values;

    public ValueList(List values) {
        this.values = Collections.unmodifiableList(new ArrayList(values));
    }
}
