package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Jobs of an item's details dialog on its item, picked by kind: 0 adding it to a category the user
 * picks, 1 pinning a shortcut of it on the home screen, 2 uninstalling it, 3 taking it out of the lists it is in, 4 renaming it.
 */
public final class UiActionJob extends SuspendLambdaBase implements CoroutineFunction {
    public final ItemDetailsDialog ui;
    public final int kind;

    public UiActionJob(ItemDetailsDialog ui, Continuation continuation, int kind) {
        super(2, continuation);
        this.ui = ui;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((UiActionJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new UiActionJob(ui, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ShortcutInfo3 item = ui.itemInfo;
        switch (kind) {
            case 0:
                ItemActions.pickCategory(ui, item);
                break;
            case 1:
                ItemActions.pinShortcut(ui, item);
                break;
            case 2:
                ItemActions.uninstall(ui, item);
                break;
            case 3:
                ItemStore store = (ItemStore) ui.itemSource;
                store.primaryEntries.remove(item);
                store.secondaryEntries.remove(item);
                break;
            case 4:
                ItemActions.rename(ui, item);
                break;
            default:
                throw new IllegalStateException("No item job " + kind);
        }
        return Unit.INSTANCE;
    }
}
