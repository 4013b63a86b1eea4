package app.core;

import kotlin.coroutines.Continuation;

/**
 * The on/off switch of the icon assistant sheet, built as {@code new AssistantToggleAction(
 * assistant, null, kind)} and called with the new state. Kind 0 turns the assistant on or off
 * ({@link IconAssistants#setEnabled}).
 */
public final class AssistantToggleAction extends SuspendLambdaBase implements CoroutineFunction {
    public final IconPackAssistant assistant;
    public final int kind;
    private boolean checked;

    public AssistantToggleAction(IconPackAssistant assistant, Continuation completion, int kind) {
        super(2, completion);
        this.assistant = assistant;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked, Object completion) {
        AssistantToggleAction action = new AssistantToggleAction(assistant, (Continuation) completion, kind);
        action.checked = (Boolean) checked;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No assistant toggle action " + kind);
        }
        IconAssistants.setEnabled(checked);
        return UnitValue.INSTANCE;
    }
}
