package app.core;

/**
 * What a match's five groups give (TaskDispatcher2 2): three numbers (null where a group is not
 * one), a text (null when empty) and a character.
 */
public final class ParsedValue {
    public final Integer first;
    public final String text;
    public final Integer second;
    public final Integer third;
    public final char firstChar;

    public ParsedValue(Integer first, String text, Integer second, Integer third, char firstChar) {
        this.first = first;
        this.text = text;
        this.second = second;
        this.third = third;
        this.firstChar = firstChar;
    }
}
