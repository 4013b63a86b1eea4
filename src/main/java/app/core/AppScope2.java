package app.core;

/**
 * The launcher's dialog source as the item controllers use it: a {@link ValueSource} they hand
 * dialog requests to (see AppScope2Dialogs.kt). {@link ValueSourceImpl} is one.
 */
public interface AppScope2 extends ValueSource {
    /**
     * Shows a dialog whose content the builder fills in: a {@link DialogContent} or a function of
     * the DialogBuilder.
     */
    static void dispatch(AppScope2 scope, Object builder) {
        ((ValueSourceImpl) scope).resolve(dialog -> {
            if (builder instanceof DialogContent) {
                ((DialogContent) builder).fill((DialogBuilder) dialog);
                return kotlin.Unit.INSTANCE;
            }
            return ((kotlin.jvm.functions.Function1) builder).invoke(dialog);
        });
    }

    /** Shows a dialog filled in by a function of the DialogBuilder (the same as dispatch). */
    static void post(AppScope2 scope, Object builder) {
        dispatch(scope, builder);
    }

    /** Shows a dialog made ready by a factory (a function of the DialogBuilder). */
    static void open(AppScope2 scope, Object dialog) {
        dispatch(scope, dialog);
    }
}
