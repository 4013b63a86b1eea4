package app.core;

import android.view.View;

/** Links a host view to the autofill manager that hears of its virtual children. */
public final class AutofillBridge {
    public final AutofillManagerHolder managerHolder;
    public final View view;

    public AutofillBridge(AutofillManagerHolder managerHolder, View view) {
        this.managerHolder = managerHolder;
        this.view = view;
    }
}
