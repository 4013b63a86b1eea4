package app.core;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers built as {@code new NetworkSettingsAction(target, null, kind)}. Kind 5:
 * the no-connection dialog's button opens the system's network settings. Kind 6: the confirm
 * button of removing a font file deletes the file. Kind 7: the "I understand" button of the
 * Samsung recent-apps gesture notice ({@link RecentsGestureHelper}) records that the notice was
 * understood. Kind 8: the dismiss button of the Android version notice ({@link VersionNotice})
 * records the dismissal. Kind 9: closing the theme Pro tip ({@link ThemeProPrompt}) records that
 * it was shown.
 */
public final class NetworkSettingsAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Object target;
    public final int kind;

    public NetworkSettingsAction(Object target, Continuation completion, int kind) {
        super(3, completion);
        this.target = target;
        this.kind = kind;
    }

    private Object view;

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        NetworkSettingsAction action = new NetworkSettingsAction(target, (Continuation) completion, kind);
        action.view = view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 5: {
                android.content.Context context = view instanceof android.view.View
                        ? ((android.view.View) view).getContext()
                        : ActivityTracker.instance.findActiveActivity();
                if (context != null) {
                    ConsentSource.importTheme(new android.content.Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), context, null);
                }
                break;
            }
            case 6:
                ((java.io.File) target).delete();
                break;
            case 7:
                ((RecentsGestureHelper) target).acknowledge();
                break;
            case 8:
                ((VersionNotice) target).dismiss();
                break;
            case 9:
                ((ThemeProPrompt) target).markShown();
                break;
            default:
                throw new IllegalStateException("No network settings action " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
