package app.core;

import android.content.Context;

/**
 * What the help-link buttons act on ({@link HelpLinkHandler}): the context that opens the help
 * articles and, in {@link #callbacks}, the {@link HelpLinks} whose dialog the close button dismisses.
 */
public class HelpLinksHost {
    public final Context context;
    public final Object callbacks;

    public HelpLinksHost(Context context, Object callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }
}
