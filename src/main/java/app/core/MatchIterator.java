package app.core;

import com.google.common.collect.AbstractIterator;

import java.util.regex.Matcher;

/**
 * Iterates over the pieces of a text between matches of a separator pattern, in order. Text
 * with no match gives one piece, the whole text; adjacent separators give empty pieces, and
 * empty matches separate nothing.
 */
public final class MatchIterator extends AbstractIterator<String> {
    /** The dispatcher that made this iterator. */
    public final MultiTypeDispatcher owner;
    private final CharSequence text;
    private final Matcher matcher;
    private int offset;
    private boolean done;

    public MatchIterator(MultiTypeDispatcher owner, TokenPattern pattern, CharSequence text) {
        this.owner = owner;
        this.text = text;
        this.matcher = pattern.matcher(text);
    }

    @Override
    protected String computeNext() {
        if (done) {
            return endOfData();
        }
        // Empty matches do not separate pieces, so the search moves past them.
        int searchFrom = offset;
        while (searchFrom <= text.length() && matcher.find(searchFrom)) {
            if (matcher.start() == matcher.end()) {
                searchFrom = matcher.end() + 1;
                continue;
            }
            String piece = text.subSequence(offset, matcher.start()).toString();
            offset = matcher.end();
            return piece;
        }
        done = true;
        return text.subSequence(offset, text.length()).toString();
    }
}
