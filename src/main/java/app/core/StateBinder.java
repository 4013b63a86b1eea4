package app.core;

/** Binds item states to the held state whose value they show. */
public final class StateBinder {
    private StateBinder() {
    }

    /** From now on the item state shows the held state's value. */
    public static void bind(ItemState itemState, HeldState state) {
        state.boundTo = itemState;
    }
}
