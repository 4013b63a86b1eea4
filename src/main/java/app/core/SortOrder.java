/*
 * Ordering step whose compare yields another SortOrder and whose signum gives its sign; shared
 * constants supply a natural ordering and fixed -1 and 1 results.
 */
package app.core;

public abstract class SortOrder {

    public abstract SortOrder compare(Element a, Element b);
    public abstract int signum();

    public static final NaturalOrdering NATURAL = new NaturalOrdering();
    public static final SortOrderValue BEFORE = new SortOrderValue(-1);
    public static final SortOrderValue AFTER = new SortOrderValue(1);
}
