package app.core;

/**
 * A home screen item that takes part in the list's order: active items first, then higher
 * {@link #getPriority}, then lower {@link #rank}; {@link #getLimit} is how many items of its kind
 * are shown.
 */
public interface ComparableRequirement {
    int getPriority();

    boolean isActive();

    int rank();

    int getLimit();

    default int compareWith(ComparableRequirement other) {
        int result = Boolean.compare(other.isActive(), isActive());
        if (result != 0) {
            return result;
        }
        result = Integer.compare(other.getPriority(), getPriority());
        if (result != 0) {
            return result;
        }
        return Integer.compare(rank(), other.rank());
    }
}
