/*
 * Combines two insets side by side, taking the larger value of each side anew on every getter
 * call.
 */
package app.core;

/** The union of two insets: on each side the larger of the two (Compose's WindowInsets.union). */
public final class CombinedInsets extends InsetsValue {
    public final InsetsValue first;
    public final InsetsValue second;

    public CombinedInsets(InsetsValue first, InsetsValue second) {
        // The base gets zeros; the overridden getters read first and second instead, so a left of
        // 10 and a left of 24 give 24.
        super(0, 0, 0, 0);
        this.first = first;
        this.second = second;
    }

    @Override
    public int getLeft() {
        return Math.max(first.getLeft(), second.getLeft());
    }

    @Override
    public int getTop() {
        return Math.max(first.getTop(), second.getTop());
    }

    @Override
    public int getRight() {
        return Math.max(first.getRight(), second.getRight());
    }

    @Override
    public int getBottom() {
        return Math.max(first.getBottom(), second.getBottom());
    }
}
