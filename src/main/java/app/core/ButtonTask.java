package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

import dralalio.launcher.themes.ThemesActivity;

/**
 * Dialog buttons, built as {@code new ButtonTask(first, second, null, kind)}. Kind 2: the "learn
 * more" button of a feature intro runs its action (second) with the button's view. Kind 6: the
 * "get" button of a theme's missing icon pack (second, an {@link IconPackInfo}) opens the pack in
 * the app store from the themes screen (first). Built as {@code new ButtonTask(settings, optional,
 * analytics, null)}: the save button of the privacy dialog keeps the two switches' states.
 */
public final class ButtonTask extends SuspendLambdaBase implements ButtonClickListener {
    /** The kind of the privacy dialog's save button. */
    public static final int KIND_SAVE_PRIVACY = 0;

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private View view;

    public ButtonTask(Object first, Object second, Continuation completion, int kind) {
        this(first, second, null, completion, kind);
    }

    public ButtonTask(PrivacySettings settings, DecodeResult optional, DecodeResult analytics, Continuation completion) {
        this(settings, optional, analytics, completion, KIND_SAVE_PRIVACY);
    }

    private ButtonTask(Object first, Object second, Object third, Continuation completion, int kind) {
        super(3, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ButtonTask task = new ButtonTask(first, second, third, (Continuation) completion, kind);
        task.view = (View) view;
        return task.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case KIND_SAVE_PRIVACY:
                ((PrivacySettings) first).save(((DecodeResult) second).value, ((DecodeResult) third).value);
                return UnitValue.INSTANCE;
            case 2:
                ((Action) second).invoke(view);
                return UnitValue.INSTANCE;
            case 6: {
                ThemesActivity activity = (ThemesActivity) first;
                String packageName = ((IconPackInfo) second).getPackageName();
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("market://details?id=" + packageName));
                if (!ContextUtils.INSTANCE.startActivitySafely(intent, activity, null)) {
                    IntentHelper.open(activity, "https://play.google.com/store/apps/details?id=" + packageName);
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("No button task " + kind);
        }
    }
}
