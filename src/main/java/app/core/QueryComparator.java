package app.core;

import java.util.Comparator;

/**
 * Orders search entries for a query (kind 0): those whose label starts with the query first, then
 * by name, ignoring case.
 */
public final class QueryComparator implements Comparator<Object> {
    public final String query;
    public final int kind;

    public QueryComparator(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        NamedEntry a = (NamedEntry) first;
        NamedEntry b = (NamedEntry) second;
        boolean aStarts = a.label.getText().startsWith(query);
        boolean bStarts = b.label.getText().startsWith(query);
        if (aStarts != bStarts) {
            return aStarts ? -1 : 1;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name);
    }
}
