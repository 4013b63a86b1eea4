package app.core;

import kotlin.Unit;

/**
 * An analytics event of a renderer; kind 20 tells a listener ({@link ReadyListener}) that a
 * renderer's readiness changed.
 */
public final class ReadyChangedEvent implements Action {
    public final int kind;

    public ReadyChangedEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listener) {
        if (kind != 20) {
            throw new IllegalStateException("No analytics event " + kind);
        }
        ((ReadyListener) listener).onReadyChanged();
        return Unit.INSTANCE;
    }

    /** Hears that a renderer's readiness changed. */
    public interface ReadyListener {
        void onReadyChanged();
    }
}
