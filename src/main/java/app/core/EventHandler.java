package app.core;

/** What acts on the events of an operation's result: shows ({@link #onShow}) and failures. */
public abstract class EventHandler {
    public final ShowHandler onShow;

    protected EventHandler(ShowHandler onShow) {
        this.onShow = onShow;
    }

    public abstract void onFailure(FailureEvent event);

    /** Shows what a show event asks for. */
    public interface ShowHandler {
        void handle(ShowEvent event);
    }
}
