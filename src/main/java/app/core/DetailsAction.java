package app.core;

/**
 * One action row of an item's details dialog: what it does ({@link #label}), its title, whether it
 * can be used now, and for a check box row whether it is checked.
 */
public final class DetailsAction {
    public final ActionLabel label;
    public final CharSequence title;
    public final boolean enabled;
    /** Tells whether a check box row is checked; null for other rows. */
    public final java.util.function.BooleanSupplier checked;

    public DetailsAction(ActionLabel label, CharSequence title, boolean enabled, java.util.function.BooleanSupplier checked) {
        this.label = label;
        this.title = title;
        this.enabled = enabled;
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Shows the action in the row: its title, and for a check box row whether it is checked. */
    public void bindRow(ActionRow row) {
        row.title.setText(title);
        row.view.setEnabled(enabled);
        if (row instanceof CheckableRow && checked != null) {
            ((CheckableRow) row).checkBox.setChecked(checked.getAsBoolean());
        }
    }
}
