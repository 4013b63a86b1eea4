package app.core;

/** Normalizes search queries before they are sent: trimmed, each run of whitespace made one space. */
public interface QueryNormalizer {
    static CharSequence normalize(String query) {
        return query.trim().replaceAll("\\s+", " ");
    }
}
