/*
 * Wraps the platform AutofillManager in one final field, which the constructor sets, for
 * AutofillBridge to reach.
 */
package app.core;

import android.view.autofill.AutofillManager;

/** Holds the platform autofill manager. */
public final class AutofillManagerHolder {
    public final AutofillManager manager;

    public AutofillManagerHolder(AutofillManager manager) {
        this.manager = manager;
    }
}
