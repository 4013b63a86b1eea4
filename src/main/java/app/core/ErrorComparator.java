package app.core;

import java.util.Comparator;

/** Orders parse errors; kind 2 puts those found furthest into the input first. */
public final class ErrorComparator implements Comparator<Object> {
    public final int kind;

    public ErrorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((ParseError) b).position, ((ParseError) a).position);
    }
}
