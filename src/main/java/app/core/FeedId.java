/*
 * Value type for a feed id keyed by an int type; the fixed group 3 enters hashCode and toString
 * but not equals.
 */
package app.core;

public final class FeedId {
    public final int type;

    public FeedId(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FeedId) {
            FeedId groupedFeedId = (FeedId) other;
            if (this.type == groupedFeedId.type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: type 2 gives 3 + 2 * 31 = 65.
        return Integer.hashCode(3) + (Integer.hashCode(this.type) * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("FeedId(type=", this.type, ", group=3)");
    }
}
