package dralalio.launcher.theming.editor;

import app.core.ActivityStarter;
import app.core.FontFileRequest;
import app.core.LauncherSuspendTask;
import app.core.MutableStateImpl;
import app.core.NumericFontWeight;
import app.core.ThemeColorSettings;

import dralalio.launcher.theming.theming_ng.ThemeState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The theme editor's view model: the theme being edited ({@link #theme}), which the editor's
 * menus and sheets change.
 */
public class LauncherViewModel {
    public final FontFileRequest theme;

    public LauncherViewModel(FontFileRequest theme) {
        this.theme = theme;
    }

    /** Makes {@code color} (ARGB) the edited theme's colour, overriding the wallpaper's (LauncherSuspendTask 27). */
    public void setThemeColor(int color) {
        new LauncherSuspendTask(new ThemeColorSettings(new MutableStateImpl(theme.consent.state)), null, 27).invoke(new NumericFontWeight(color), null);
    }

    /** A flow of the editor's state. */
    public static final class FlowSlot {
        public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);
    }

    /** The editor's state: the palette it shows ({@link app.core.PaletteState}) and the theme being edited ({@link app.core.ThemeState2}). */
    public static final class EditorState {
        public final FlowSlot paletteFlow = new FlowSlot();
        public final FlowSlot themeFlow = new FlowSlot();
    }

    private final EditorState state = new EditorState();
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /** Whether the editor shows its loading state. */
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    /** The editor's font chooser, colour grid helper and global settings, once the editor has them. */
    public final MutableStateFlow<Object> fontFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> gridFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> wallpaperFlow = StateFlowKt.MutableStateFlow(null);
    /** Starts the screens the editor's menu opens; set by the editor screen. */
    public ActivityStarter starter;
    /** The theme as it was when editing started, and what it was made of. */
    private Object initialTheme;
    private ThemeState initialState;

    public EditorState getState() {
        return state;
    }

    /** The scope of the editor's work; it ends with the editor. */
    public CoroutineScope getScope() {
        return scope;
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    /** Starts editing the theme: it becomes the edited theme and the one {@link #reset()} returns to. */
    public void open(Object theme) {
        initialTheme = theme;
        initialState = this.theme.consent.state.getValue();
        state.themeFlow.flow.setValue(theme);
    }

    /** Drops the edits: the edited theme goes back to the one editing started with. */
    public void reset() {
        theme.consent.state.setValue(initialState);
        state.themeFlow.flow.setValue(initialTheme);
    }
}
