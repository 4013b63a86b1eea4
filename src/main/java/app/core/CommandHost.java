package app.core;

import android.content.res.Resources;

/** The screen a secret command is run from, as the command's dialog (SwitchLambda 8) reads it. */
public final class CommandHost {
    public final Resources resources;

    public CommandHost(Resources resources) {
        this.resources = resources;
    }
}
