package app.core;

import dralalio.launcher.theming.editor.LauncherViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.GlobalScope;

/**
 * Where a colour picked in a colour grid goes, as a suspend function of the colour; {@link #kind}
 * picks the receiver. Kind 4: the theme being edited takes it as its theme colour
 * ({@link LauncherViewModel#setThemeColor}). Kind 5: it becomes the wallpaper
 * ({@link WallpaperPicks.ColorPick}).
 */
public final class ColorSource extends SuspendLambdaBase implements CoroutineFunction, ThemeColorPicker {
    public final Object owner;
    public final int kind;
    public Object color;

    public ColorSource(Object owner, Continuation completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        ColorSource source = new ColorSource(owner, completion, kind);
        source.color = value;
        return source;
    }

    @Override
    public Object invoke(Object color, Object continuation) {
        return ((ColorSource) create((Continuation) continuation, color)).invokeSuspend(UnitValue.INSTANCE);
    }

    /** Hands color to the receiver, as a colour picked in the grid. */
    @Override
    public void onColorPicked(int color) {
        CoroutineLauncher.launch(GlobalScope.INSTANCE, null, 0, (Function2) (scope, continuation) -> invoke(color, continuation), 3);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 5) {
            ((WallpaperPicks.ColorPick) owner).pick((Integer) color);
            return UnitValue.INSTANCE;
        }
        if (kind != 4) {
            throw new IllegalStateException("No colour receiver " + kind);
        }
        ((LauncherViewModel) owner).setThemeColor((Integer) color);
        return UnitValue.INSTANCE;
    }
}
