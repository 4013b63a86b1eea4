package app.core;

import java.text.Normalizer;
import java.util.Locale;

/** Search queries in lower case with runs of spaces made one, and accents dropped unless strict. */
public final class QueryNormalizerImpl implements QueryNormalizer {
    /** The normalized query; null for null. */
    public String normalize(String query, boolean strict) {
        if (query == null) {
            return null;
        }
        String text = query.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        if (!strict) {
            text = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
        }
        return text;
    }
}
