package app.core;

/**
 * A search entry with how it matched the query; ordered best first: fewer typos, then a match
 * nearer the label's start, then a shorter label, then by name.
 */
public final class ScoredEntry implements Comparable<ScoredEntry> {
    public final NamedEntry entry;
    public final MatchInfo match;
    public final String query;

    public ScoredEntry(NamedEntry entry, MatchInfo match, String query) {
        this.entry = entry;
        this.match = match;
        this.query = query;
    }

    @Override
    public int compareTo(ScoredEntry other) {
        int order = Integer.compare(match.errors, other.match.errors);
        if (order == 0) {
            order = Integer.compare(match.offset, other.match.offset);
        }
        if (order == 0) {
            order = Integer.compare(entry.label.getText().length(), other.entry.label.getText().length());
        }
        return order != 0 ? order : String.CASE_INSENSITIVE_ORDER.compare(entry.name, other.entry.name);
    }
}
