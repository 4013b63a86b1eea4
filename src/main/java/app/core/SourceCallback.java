package app.core;

import android.content.Context;

/**
 * Fills a sheet shown through a {@link ValueSource}. Kind 10 is the "change settings" sheet of
 * the broken-notifications help, SwitchLambda case 10: its buttons (BrokenNotificationDialogAction)
 * lead to the battery optimisation and the autostart settings.
 */
public final class SourceCallback implements ActionFunction {
    public final int kind;
    public final ValueSource source;
    public final Context context;

    public SourceCallback(int kind, ValueSource source, Context context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public Object invoke(Object target) {
        return new SwitchLambda(kind, source, context).invoke(target);
    }
}
