package app.core;

import android.widget.EditText;

/**
 * Confirm actions of input dialogs, built as {@code new RenameCommit(kind, target, name)} and
 * called with the dialog, the field's layout and the field. Kind 3: the new name of an item is
 * given to it (true: the dialog may close); a name of only spaces keeps the dialog open (false),
 * and an unchanged name closes it without renaming.
 */
public final class RenameCommit implements ButtonClickListener {
    public final int kind;
    public final RenameTarget target;
    /** The name the item had when the dialog opened. */
    public final String name;

    public RenameCommit(int kind, RenameTarget target, String name) {
        this.kind = kind;
        this.target = target;
        this.name = name;
    }

    @Override
    public Object invoke(Object dialog, Object layout, Object field) {
        if (kind != 3) {
            throw new IllegalStateException("No rename commit " + kind);
        }
        String text = ((EditText) field).getText().toString().trim();
        if (text.isEmpty()) {
            return false;
        }
        if (!text.equals(name)) {
            target.rename(text);
        }
        return true;
    }
}
