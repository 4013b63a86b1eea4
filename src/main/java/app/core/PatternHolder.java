package app.core;

import java.util.regex.Pattern;

/** Holds a compiled pattern (for instance the platform's web URL pattern). */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }

    public boolean matches(CharSequence text) {
        return pattern.matcher(text).matches();
    }
}
