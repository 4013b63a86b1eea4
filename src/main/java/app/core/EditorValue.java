package app.core;

import dralalio.launcher.theming.editor.LauncherViewModel;

/**
 * A value of the theme editor read when asked for: kind 3 the theme being edited, kind 4 the
 * palette it is shown with.
 */
public final class EditorValue implements Factory<Object> {
    public final LauncherViewModel viewModel;
    public final int kind;

    public EditorValue(LauncherViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LauncherViewModel.EditorState state = viewModel.getState();
        return kind == 3 ? state.themeFlow.flow.getValue() : state.paletteFlow.flow.getValue();
    }
}
