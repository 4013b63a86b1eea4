package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a list of item entries ({@link #root}) and the entries still waiting to be placed
 * ({@link #pending$app_core_harmonyosMain}); {@link RemoveItemAction} takes entries out of either.
 * The members keep the names of the Kotlin module-internal members they stand for.
 */
public final class ItemHost {
    /** Told the position of each entry reported changed. */
    public static final List<Action> changeListeners = new ArrayList<>();

    public final List<ItemEntry> root = new ArrayList<>();
    public final List<ItemEntry> pending$app_core_harmonyosMain = new ArrayList<>();
    /** Told each entry removed from the host. */
    public final List<Action> removalListeners = new ArrayList<>();
    /** False from a removal until the host is reset. */
    private boolean settled = true;

    /** Reports the entry at position changed. */
    public static void notifyChanged$app_core_harmonyosMain(int position) {
        for (Action listener : new ArrayList<>(changeListeners)) {
            listener.invoke(position);
        }
    }

    /** Reports the entry removed; the host is unsettled until reset. */
    public void onRemoved$app_core_harmonyosMain(ItemEntry entry) {
        settled = false;
        for (Action listener : new ArrayList<>(removalListeners)) {
            listener.invoke(entry);
        }
    }

    public boolean isSettled$app_core_harmonyosMain() {
        return settled;
    }

    /** Settles the host again after removals. */
    public void reset$app_core_harmonyosMain() {
        settled = true;
    }
}
