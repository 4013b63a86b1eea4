/*
 * A two-argument suspend lambda whose invoke builds a fresh copy bound to the given completion
 * through create and runs its body at once. Kind 1 asks the checker for the default-home state and
 * sets one of three string resources on the text view.
 */
package app.core;

import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas launched from screens, by kind; kind 1 shows, in a text view, whether this
 * launcher is the device's default home app (as the {@link DefaultLauncherChecker} finds now).
 */
public final class ThemeLoadCoroutine extends SuspendLambdaBase implements CoroutineFunction {
    public final DefaultLauncherChecker checker;
    public final TextView textView;
    public final int kind;

    public ThemeLoadCoroutine(DefaultLauncherChecker checker, TextView textView, Continuation completion, int kind) {
        // Arity 2: the scope and the completion, as invoke receives them.
        super(2, completion);
        this.checker = checker;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ThemeLoadCoroutine(checker, textView, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance per call keeps each run's continuation apart; the scope is handed to
        // create but the body never reads it.
        return ((ThemeLoadCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before any text is set.
        ResultUtils.throwOnFailure(result);
        if (kind != 1) {
            throw new IllegalStateException("No screen coroutine " + kind);
        }
        // Any state other than DEFAULT and STILL_NOT_DEFAULT falls to the unknown text.
        switch (checker.checkState()) {
            case DEFAULT:
                textView.setText(R.string.default_launcher_state_default);
                break;
            case STILL_NOT_DEFAULT:
                textView.setText(R.string.default_launcher_state_not_default);
                break;
            default:
                textView.setText(R.string.default_launcher_state_unknown);
                break;
        }
        return Unit.INSTANCE;
    }
}
