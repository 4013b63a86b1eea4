package app.core;

import java.util.Collection;

import kotlin.coroutines.Continuation;

/**
 * Work on the selected items, built as {@code new CollectionTask(controller, target, items, null,
 * kind)} and launched in the selection's scope. Kind 16 puts the items in the target and takes
 * them out of the selection.
 */
public final class CollectionTask extends SuspendLambdaBase implements CoroutineFunction {
    public final SelectionController controller;
    public final SelectionTarget target;
    public final Collection items;
    public final int kind;

    public CollectionTask(SelectionController controller, SelectionTarget target, Collection items, Continuation completion,
            int kind) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CollectionTask(controller, target, items, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CollectionTask) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 16) {
            throw new IllegalStateException("No collection task " + kind);
        }
        target.addAll(items);
        controller.selectedItems.removeAll(items);
        controller.notifySelectionChanged();
        return UnitValue.INSTANCE;
    }
}
