package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import dralalio.launcher.R;

/**
 * Dialog button handlers, chosen by mode: 3 copies the text in {@code first} to the clipboard, 4
 * adds the list entry in {@code second} to the blacklist in {@code first}, and 5 hands the
 * purchase in {@code first} on to the callback in {@code second}.
 */
public final class DialogButtonAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Object first;
    public final Object second;
    public final int mode;
    private View view;

    public DialogButtonAction(Object first, Continuation completion, int mode) {
        this(first, null, completion, mode);
    }

    public DialogButtonAction(Object first, Object second, Continuation completion, int mode) {
        super(3, completion);
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        DialogButtonAction action = new DialogButtonAction(first, second, (Continuation) completion, mode);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (mode) {
            case 3: {
                Context context = view.getContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, (CharSequence) first));
                Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4:
                ((AppBlacklist) first).add((ListItem) second);
                break;
            default:
                ((Function1) second).invoke(first);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
