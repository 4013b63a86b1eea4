package app.core;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Jobs of an item's details dialog that take an argument, picked by kind: 6 renames the item
 * given, 7 copies the APK file given, 8 pins a shortcut of the dialog's item on the home screen,
 * 9 gives the dialog's item its own label back.
 */
public final class UiActionTask extends SuspendLambdaBase implements CoroutineFunction {
    public final ItemDetailsDialog ui;
    public final Object argument;
    public final int kind;

    public UiActionTask(ItemDetailsDialog ui, Object argument, Continuation continuation, int kind) {
        super(2, continuation);
        this.ui = ui;
        this.argument = argument;
        this.kind = kind;
    }

    public UiActionTask(ItemDetailsDialog ui, Continuation continuation, int kind) {
        this(ui, null, continuation, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((UiActionTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new UiActionTask(ui, argument, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 6:
                // The edit job: the app's icon or name.
                if (argument instanceof AppEntry) {
                    CustomIcons.edit(ui, (AppEntry) argument);
                }
                break;
            case 7:
                ItemActions.copyApk(ui, (File) argument, ui.itemInfo.packageName);
                break;
            case 8:
                ItemActions.pinShortcut(ui, ui.itemInfo);
                break;
            case 9:
                ItemActions.resetLabel(ui, ui.itemInfo);
                break;
            default:
                throw new IllegalStateException("No item job " + kind);
        }
        return Unit.INSTANCE;
    }
}
