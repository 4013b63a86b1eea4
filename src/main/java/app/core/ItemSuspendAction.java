package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * What a tap on a row of an item list sheet does, by kind: 3 (the debug usage list) copies the
 * item's identifier to the clipboard; 9 (the full widget stack) takes the widget out of its
 * stack.
 */
public final class ItemSuspendAction extends SuspendLambdaBase implements CoroutineFunction {
    public final Object item;
    public final int kind;

    public ItemSuspendAction(Object item, Continuation completion, int kind) {
        super(2, completion);
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key, Object completion) {
        return new ItemSuspendAction(item, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 3: {
                Context context = ActivityTracker.instance.findActiveActivity();
                if (context != null) {
                    String identifier = ((LauncherItem) item).identifier;
                    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                    clipboard.setPrimaryClip(ClipData.newPlainText(identifier, identifier));
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                WidgetItem widget = (WidgetItem) item;
                widget.stack.remove(widget);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("No item action " + kind);
        }
    }
}
