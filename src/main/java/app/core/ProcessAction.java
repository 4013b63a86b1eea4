/*
 * A no-argument callback that, once run, writes the done button's text and a separate
 * accessibility description onto the extended floating button.
 */
package app.core;

import dralalio.launcher.screen.CustomExtendedFab;

/** Puts the done button's label on the extended floating button (kind 1), with its description. */
public final class ProcessAction implements Factory<Object> {
    public final CustomExtendedFab fab;
    public final FabState state;
    public final CharSequence description;
    public final DoneButton button;
    public final int kind;

    public ProcessAction(CustomExtendedFab fab, FabState state, CharSequence description, DoneButton button, int kind) {
        this.fab = fab;
        this.state = state;
        this.description = description;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The visible text comes from the button's own description, not the description argument.
        // A null button clears the text instead of failing.
        fab.setText(button != null ? button.description : null);
        fab.setContentDescription(description);
        // The Factory contract needs a result, so the Unit value is returned.
        return UnitValue.INSTANCE;
    }
}
