/*
 * Reacts to touch exploration being switched on or off by changing whether the owner's end icon is
 * reported to accessibility services.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class AccessibilityStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final DropdownMenuEndIconDelegate owner;

    public AccessibilityStateListener(DropdownMenuEndIconDelegate dropdownEndIconHelper) {
        this.owner = dropdownEndIconHelper;
    }

    public final void onTouchExplorationStateChanged(boolean z) {
        DropdownMenuEndIconDelegate dropdownEndIconHelper = this.owner;
        TextView textView = dropdownEndIconHelper.autoCompleteTextView;
        // Only acts when a text view is attached and its input type is 0, so editable fields are
        // left alone.
        if (textView != null && textView.getInputType() == 0) {
            // With exploration on, the icon gets 2 (IMPORTANT_FOR_ACCESSIBILITY_NO); with it off,
            // 1 (IMPORTANT_FOR_ACCESSIBILITY_YES).
            dropdownEndIconHelper.endIconView.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
