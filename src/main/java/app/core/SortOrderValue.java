package app.core;

/**
 * A decided {@link SortOrder}: further comparisons keep it, signum gives its direction.
 */
public final class SortOrderValue extends SortOrder {
    private final int value;

    public SortOrderValue(int value) {
        this.value = value;
    }

    @Override
    public SortOrder compare(Element a, Element b) {
        return this;
    }

    @Override
    public int signum() {
        return value;
    }
}
