package app.core;

import java.util.AbstractList;

/**
 * The group values of a match ({@link Provider79}): index 0 the whole match, then each group, an
 * empty string for a group that matched nothing. {@code kind} 0 is the only list there is.
 */
public final class CachedValues extends AbstractList<String> {
    public final int kind;
    public final Provider79 owner;

    public CachedValues(int kind, Provider79 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String get(int index) {
        String value = owner.match.group(index);
        return value != null ? value : "";
    }

    @Override
    public int size() {
        return owner.match.groupCount() + 1;
    }
}
