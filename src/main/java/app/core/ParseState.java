package app.core;

/**
 * What a parser has read so far. Each branch of a parse works on its own copy, so one branch's
 * fields never leak into another.
 */
public interface ParseState {
    /** A copy holding the same values. */
    Object copy();
}
