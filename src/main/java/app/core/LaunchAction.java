package app.core;

import kotlin.coroutines.Continuation;

/**
 * Dialog buttons that hand the choice to a view model, by kind: 11 applies the theme without
 * saving it ({@link WallpaperSaveViewModel}), 12 picks another wallpaper
 * ({@link WallpaperPickerViewModel}), 14 turns web suggestions on ({@link WebSuggestionsViewModel}).
 */
public final class LaunchAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Object viewModel;
    public final int kind;

    public LaunchAction(Object viewModel, Continuation completion, int kind) {
        super(3, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new LaunchAction(viewModel, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 11:
                ((WallpaperSaveViewModel) viewModel).applyWithoutSaving();
                break;
            case 12:
                ((WallpaperPickerViewModel) viewModel).selectNewWallpaper();
                break;
            case 14:
                ((WebSuggestionsViewModel) viewModel).enableSuggestions();
                break;
            default:
                throw new IllegalStateException("No launch action " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
