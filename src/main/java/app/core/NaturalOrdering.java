package app.core;

/**
 * The {@link SortOrder} that still compares: the first pair of elements that differ decides the
 * order, equal pairs leave it undecided (signum 0).
 */
public final class NaturalOrdering extends SortOrder {
    @Override
    public SortOrder compare(Element a, Element b) {
        int result = a.compareTo(b);
        if (result < 0) {
            return SortOrder.BEFORE;
        }
        if (result > 0) {
            return SortOrder.AFTER;
        }
        return this;
    }

    @Override
    public int signum() {
        return 0;
    }
}
