package app.core;

import kotlin.coroutines.Continuation;

/**
 * The transition a host's main screen opens with, by kind: 15 the settings' (it slides in), 16
 * the setup's (it fades in).
 */
public final class HostTransition implements SingleArgFunction {
    public final Object host;
    public final int kind;

    public HostTransition(Object host, Continuation completion, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kind == 16 ? ScreenTransition.FADE : ScreenTransition.SLIDE;
    }
}
