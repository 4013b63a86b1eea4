package app.core;

/**
 * An action a screen's view asks its view model for, by kind: the view it comes from and the
 * view model it goes to.
 */
public final class UiAction {
    public final int kind;
    public final android.view.View view;
    public final Object viewModel;

    public UiAction(int kind, android.view.View view, Object viewModel) {
        this.kind = kind;
        this.view = view;
        this.viewModel = viewModel;
    }
}
