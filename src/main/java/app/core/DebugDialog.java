package app.core;

import android.content.Context;
import android.view.View;

/** A debug dialog on screen (one showing text the user can copy). */
public final class DebugDialog extends DelayProvider {
    public DebugDialog(Context context, View contentView, Runnable close) {
        super(context, contentView, close);
    }
}
