package app.core;

import java.util.Collections;
import java.util.List;

/** A list of locales (language tags) a text is in, as restored by its saver. */
public final class IndexValue {
    /** No locale: the platform's. */
    public static final IndexValue DEFAULT = new IndexValue(Collections.emptyList());

    public final List<String> languageTags;

    public IndexValue(List<String> languageTags) {
        this.languageTags = languageTags;
    }
}
