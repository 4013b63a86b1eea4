package app.core;

import java.util.List;

/** A text with its annotations (styled ranges, see {@link AnnotatedRange}), as LogFields saves it. */
public final class AnnotatedText {
    public final String text;
    /** The {@link AnnotatedRange}s; may be null for a text without annotations. */
    public final List annotations;

    public AnnotatedText(String text, List annotations) {
        this.text = text;
        this.annotations = annotations;
    }
}
