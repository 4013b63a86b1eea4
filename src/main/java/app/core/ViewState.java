package app.core;

/** A screen's state holder whose errors are shown by its presenter (ContinuationTask 28). */
public class ViewState {
    public final ErrorPresenter presenter;

    public ViewState(ErrorPresenter presenter) {
        this.presenter = presenter;
    }
}
