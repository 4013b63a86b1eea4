/*
 * The body runs without suspending: it renders the theme's preview bitmap through
 * ThemePreviews.render and stores it in the host view model's previews, keyed by the theme entry.
 */
package app.core;

import dralalio.launcher.themes.ThemesActivity;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda (kind 13) launched for each theme the themes screen lists: makes the theme's
 * preview and keeps it in the screen's view model.
 */
public final class ThemePreviewBlock extends SuspendLambdaBase implements CoroutineFunction {
    public final ThemeEntry theme;
    public final ThemesActivity host;
    public final int kind;

    public ThemePreviewBlock(ThemeEntry theme, ThemesActivity host, Continuation completion, int kind) {
        super(2, completion);
        this.theme = theme;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new ThemePreviewBlock(theme, host, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call makes a new copy bound to its completion and runs it straight away; the scope
        // is not used.
        return ((ThemePreviewBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        ResultUtils.throwOnFailure(outcome);
        // An entry with no stored record gets a descriptor with a null record, so render paints it
        // grey with no wallpaper.
        ThemeDescriptor descriptor = theme instanceof ThemeDescriptor ? (ThemeDescriptor) theme : new ThemeDescriptor(theme.artist, null);
        host.getViewModel().previews.put(theme, ThemePreviews.render(host, descriptor, 0));
        return UnitValue.INSTANCE;
    }
}
