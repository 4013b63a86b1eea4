package app.core;

import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Updates a floating button from its state (kind 23): the done button's icon (the button's own
 * when it names none), with the state's badge over it.
 */
public final class CaptureLambda7 implements Factory<Object> {
    public final int kind;
    public final FloatingActionButton fab;
    public final FabState state;
    private final Drawable ownIcon;

    public CaptureLambda7(int kind, FloatingActionButton fab, FabState state) {
        this.kind = kind;
        this.fab = fab;
        this.state = state;
        this.ownIcon = fab.getDrawable();
    }

    @Override
    public Object invoke() {
        DoneButton button = (DoneButton) state.state.getValue();
        Drawable icon = button != null && button.icon != 0 ? fab.getContext().getDrawable(button.icon) : ownIcon;
        if (icon != null && state.badge != null) {
            icon = new BadgedDrawable(icon, state.badge);
        }
        fab.setImageDrawable(icon);
        return UnitValue.INSTANCE;
    }
}
