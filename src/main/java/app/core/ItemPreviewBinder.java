package app.core;

import kotlin.coroutines.Continuation;

/**
 * Loads the icon of a list entry for a dialog: as the dialog's small image (mode 1) or as an
 * option's icon (mode 4). A suspend function of the dialog's context returning the Drawable.
 */
public final class ItemPreviewBinder extends SuspendLambdaBase implements CoroutineFunction {
    public final ListItem item;
    public final int mode;

    public ItemPreviewBinder(ListItem item, Continuation completion, int mode) {
        super(2, completion);
        this.item = item;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ItemPreviewBinder(item, completion, mode);
    }

    @Override
    public Object invoke(Object context, Object completion) {
        return ((ItemPreviewBinder) create((Continuation) completion, context)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return item.icon;
    }
}
