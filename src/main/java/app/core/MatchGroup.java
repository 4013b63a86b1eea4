/*
 * Value type pairing a matched string with its IntRange. Equality compares both, and the hash is
 * the value's hash times 31 plus the range's hash.
 */
package app.core;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup otherMatchGroup = (MatchGroup) other;
        // A null value makes equals and hashCode throw NullPointerException, because both call
        // methods on it directly.
        if (!this.value.equals(otherMatchGroup.value)) {
            return false;
        }
        return this.range.equals(otherMatchGroup.range);
    }

    @Override
    public final int hashCode() {
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
