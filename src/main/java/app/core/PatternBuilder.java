package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A date and time text pattern being built: its elements in order. An element is literal text
 * (a String), a {@link PatternElement}, an {@link Optional} part or a {@link OneOf} choice.
 */
public final class PatternBuilder {
    public final List<Object> elements = new ArrayList<>();

    public void addElement(PatternElement element) {
        elements.add(element);
    }

    /** Appends literal text. */
    public void appendPattern(String text) {
        elements.add(text);
    }

    /** The pattern that part builds on a fresh builder. */
    public static PatternBuilder build(Action part) {
        PatternBuilder builder = new PatternBuilder();
        part.invoke(builder);
        return builder;
    }

    /** A part shown as {@link #literal} when its fields are all zero. */
    public static final class Optional {
        public final String literal;
        public final PatternBuilder part;

        public Optional(String literal, PatternBuilder part) {
            this.literal = literal;
            this.part = part;
        }
    }

    /** A part written by {@link #primary} and read by it or by any of the alternatives. */
    public static final class OneOf {
        public final PatternBuilder[] alternatives;
        public final PatternBuilder primary;

        public OneOf(PatternBuilder[] alternatives, PatternBuilder primary) {
            this.alternatives = alternatives;
            this.primary = primary;
        }
    }
}
