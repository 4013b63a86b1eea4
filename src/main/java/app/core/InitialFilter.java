package app.core;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * For a one-letter search: passes the entries with a word starting with the letter, each item
 * (by key) once; the keys passed are added to seen.
 */
public final class InitialFilter implements Function1<Object, Object> {
    public final char initial;
    public final Set seen;

    public InitialFilter(char initial, Set seen) {
        this.initial = initial;
        this.seen = seen;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object element) {
        NamedEntry entry = (NamedEntry) element;
        String text = entry.label.getText();
        for (Number offset : (List<Number>) entry.label.offsets.getValue()) {
            int index = text.offsetByCodePoints(0, offset.intValue());
            if (text.charAt(index) == initial) {
                return seen.add(entry.key);
            }
        }
        return false;
    }
}
