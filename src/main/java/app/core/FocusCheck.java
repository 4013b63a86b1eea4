package app.core;

import android.app.Activity;

/**
 * A check that the focus is still on an input field of an activity (BackgroundTask 5).
 */
public final class FocusCheck {
    public final Activity host;
    public final InputFieldView view;

    public FocusCheck(Activity host, InputFieldView view) {
        this.host = host;
        this.view = view;
    }
}
