package app.core;

import kotlin.jvm.functions.Function1;

/**
 * An {@link ActionHolder} whose entries are added by {@link #action}, called with the entry (a
 * {@link ListItem}).
 */
public class ActionHolderOwner implements ActionHolder {
    public final Function1<Object, Object> action;

    public ActionHolderOwner(Function1<Object, Object> action) {
        this.action = action;
    }
}
