/*
 * Keeps the chip group's selection manager in step with the chips placed directly in the group. An
 * added chip gets an id if needed, is stored in the manager's id-to-chip map, is selected if
 * already checked, and gets an internal checked-change listener bound to the manager. A removed
 * chip loses that listener and its id leaves both the map and the selected-id set. Any delegate
 * listener is then called for every child, chip or not.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
   /**
    * Optional outer listener that still receives every add and remove after this class has done
    * its own bookkeeping.
    */
   public ViewGroup.OnHierarchyChangeListener delegate;
   public final ChipGroup group;

   public ChipGroupHierarchyListener(ChipGroup group) {
      this.group = group;
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      if (parent == this.group && child instanceof Chip) {
         // -1 is View.NO_ID, and the map and selected set are keyed by id, so an id-less chip must
         // get a unique id first.
         if (child.getId() == -1) {
            child.setId(View.generateViewId());
         }

         ChipSelectionManager selectionManager = this.group.wBwJvXZFvEBp;
         Chip chip = (Chip)child;
         ((HashMap)selectionManager.chips).put(chip.getId(), chip);
         if (chip.isChecked()) {
            selectionManager.selectChip(chip);
         }

         chip.setInternalOnCheckedChangeListener(new LottieCacheHolder(8, selectionManager));
      }

      ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
      if (delegate != null) {
         delegate.onChildViewAdded(parent, child);
      }

   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
      if (parent == this.group && child instanceof Chip) {
         ChipSelectionManager selectionManager = this.group.wBwJvXZFvEBp;
         Chip chip = (Chip)child;
         selectionManager.getClass();
         // Detaching the listener stops a removed chip from changing the manager's selection
         // later.
         chip.setInternalOnCheckedChangeListener(null);
         ((HashMap)selectionManager.chips).remove(chip.getId());
         ((HashSet)selectionManager.selectedIds).remove(chip.getId());
      }

      ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
      if (delegate != null) {
         delegate.onChildViewRemoved(parent, child);
      }

   }
}
