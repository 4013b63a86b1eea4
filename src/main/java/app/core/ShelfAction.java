package app.core;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * A back-press callback that runs a lambda, as Kotlin's {@code onBackPressedDispatcher.addCallback
 * { }} builds it: the lambda gets this callback.
 */
public final class ShelfAction extends OnBackPressedCallback {
    private final Function1<? super OnBackPressedCallback, ?> onBackPressed;

    public ShelfAction(Function1<? super OnBackPressedCallback, ?> onBackPressed, boolean enabled) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
