package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * The info button beside a switch of a sheet, built as {@code new ToggleInfoAction(assistant,
 * icon, null, kind)} and called with the button's view. Kind 2: the icon assistant's info button
 * opens the help article about the assistant.
 */
public final class ToggleInfoAction extends SuspendLambdaBase implements CoroutineFunction {
    public static final String HELP_URL = "https://help.app.example/article/icon-assistant";

    public final IconPackAssistant assistant;
    public final Icon icon;
    public final int kind;
    private View view;

    public ToggleInfoAction(IconPackAssistant assistant, Icon icon, Continuation completion, int kind) {
        super(2, completion);
        this.assistant = assistant;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object completion) {
        ToggleInfoAction action = new ToggleInfoAction(assistant, icon, (Continuation) completion, kind);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 2) {
            throw new IllegalStateException("No toggle info action " + kind);
        }
        IntentHelper.open(view.getContext(), HELP_URL);
        return UnitValue.INSTANCE;
    }
}
