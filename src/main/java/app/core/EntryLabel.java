package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The searchable text of an entry (normalized) and where its words start, counted in code points
 * ({@link #offsets}, worked out on first use): a search matches from one of those starts.
 */
public final class EntryLabel {
    private final String text;
    public final LazyValue offsets;

    public EntryLabel(String text) {
        this.text = text;
        this.offsets = ActionRunner.lazy(3, () -> wordStarts(text));
    }

    public String getText() {
        return text;
    }

    private static List<Integer> wordStarts(String text) {
        List<Integer> starts = new ArrayList<>();
        boolean inWord = false;
        int index = 0;
        for (int pos = 0; pos < text.length(); ) {
            int codePoint = text.codePointAt(pos);
            boolean letter = Character.isLetterOrDigit(codePoint);
            if (letter && !inWord) {
                starts.add(index);
            }
            inWord = letter;
            pos += Character.charCount(codePoint);
            index++;
        }
        return starts;
    }
}
