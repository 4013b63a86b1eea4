package app.core;

import java.util.Iterator;

/** Lists of app names. */
public final class AppNames {
    private AppNames() {
    }

    /**
     * The labels of the first {@code limit} items joined with ", ", followed by
     * {@code truncated} ("…" for null) when there are more.
     */
    public static CharSequence joinLabels(Iterable items, int limit, CharSequence truncated, LabelMapper mapper) {
        StringBuilder joined = new StringBuilder();
        int count = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (count == limit) {
                joined.append(", ").append(truncated != null ? truncated : "\u2026");
                break;
            }
            if (count > 0) {
                joined.append(", ");
            }
            joined.append(mapper.invoke(item));
            count++;
        }
        return joined.toString();
    }
}
