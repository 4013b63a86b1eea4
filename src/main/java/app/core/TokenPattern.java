package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression used to split text into tokens. */
public final class TokenPattern {
    public final Pattern pattern;

    public TokenPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public Matcher matcher(CharSequence text) {
        return pattern.matcher(text);
    }
}
