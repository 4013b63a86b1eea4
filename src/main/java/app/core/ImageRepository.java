package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The source of the Anycons icon previews the customisation dialogs show: the scope the previews
 * load in, the Pro status the dialogs check ({@link SettingsSource}) and the footer a dialog
 * shows in place of its Continue button when the user has no Pro.
 */
public class ImageRepository {
    public final CoroutineScope scope;
    public final Object settings;
    public final Object footer;

    public ImageRepository(CoroutineScope scope, Object settings, Object footer) {
        this.scope = scope;
        this.settings = settings;
        this.footer = footer;
    }
}
