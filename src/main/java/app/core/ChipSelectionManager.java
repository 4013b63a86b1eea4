package app.core;

import com.google.android.material.chip.Chip;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Keeps which chips of a chip group are selected (Material's CheckableGroup): the group's chips
 * by id and the ids of the selected ones; with single selection, selecting a chip unchecks the
 * one selected before.
 */
public final class ChipSelectionManager {
    public final HashMap<Integer, Chip> chips = new HashMap<>();
    public final HashSet<Integer> selectedIds = new HashSet<>();
    public boolean singleSelection;

    /** Marks chip selected; with single selection, unchecks the others first. */
    public void selectChip(Chip chip) {
        int id = chip.getId();
        if (selectedIds.contains(id)) {
            return;
        }
        if (singleSelection && !selectedIds.isEmpty()) {
            for (Integer other : new HashSet<>(selectedIds)) {
                Chip previous = chips.get(other);
                selectedIds.remove(other);
                if (previous != null && previous.isChecked()) {
                    previous.setChecked(false);
                }
            }
        }
        selectedIds.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
    }

    /** A chip of the group was checked or unchecked. */
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        if (isChecked) {
            selectChip(chip);
        } else {
            selectedIds.remove(chip.getId());
        }
    }
}
