package app.core;

/** The room the items of a row share: {@link #limit}, the row's width in pixels. */
public final class BudgetState {
    public final float limit;

    public BudgetState(float limit) {
        this.limit = limit;
    }
}
