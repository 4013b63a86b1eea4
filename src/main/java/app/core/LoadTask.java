package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend lambdas that load something, picked by kind. Kind 2 runs a configuration's load
 * function, forced or not; kind 7 sends the request of the "request my analytics data" dialog
 * ({@link DataRequestViewModel}); kind 12 loads the fonts a typeface still waits for
 * ({@link AsyncFontLoad}); kind 19 loads a slider tile's icon into its row; kind 28 loads a
 * wallpaper tile's thumbnail.
 */
public final class LoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final int kind;
    public final Object target;
    public final boolean force;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public int label;

    public LoadTask(Object target, boolean force, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.force = force;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.kind = kind;
    }

    /**
     * Kind 7: the request of the analytics data dialog's view model {@code target}; kind 12: the
     * fonts of {@code target}, an {@link AsyncFontLoad}.
     */
    public LoadTask(Object target, Continuation completion, int kind) {
        this(target, false, completion, kind);
    }

    /** Kind 28: the thumbnail of {@code info} into the tile {@code holder} of {@code host}. */
    public LoadTask(android.content.Context context, dralalio.launcher.theming.wallpapers.WallpaperInfo info, WallpaperHost host, WallpaperViewHolder holder, Continuation completion, int kind) {
        super(2, completion);
        this.target = context;
        this.force = false;
        this.second = info;
        this.third = host;
        this.fourth = holder;
        this.kind = kind;
    }

    /** Kind 19: the icon of {@code host}'s item into {@code tile} and {@code imageView}. */
    public LoadTask(SliderTile tile, SliderHost host, android.widget.ImageView imageView, Continuation completion, int kind) {
        super(2, completion);
        this.target = tile;
        this.force = false;
        this.second = host;
        this.third = imageView;
        this.fourth = null;
        this.kind = kind;
    }

    private LoadTask(LoadTask other, Continuation completion) {
        super(2, completion);
        this.target = other.target;
        this.force = other.force;
        this.second = other.second;
        this.third = other.third;
        this.fourth = other.fourth;
        this.kind = other.kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LoadTask(this, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadTask) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind == 7) {
            ResultUtils.throwOnFailure(result);
            ((DataRequestViewModel) target).requestData();
            return kotlin.Unit.INSTANCE;
        }
        if (kind != 2 && kind != 12 && kind != 19 && kind != 28) {
            throw new IllegalStateException("No load task " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                label = 1;
                Object loaded;
                if (kind == 12) {
                    loaded = ((AsyncFontLoad) target).load();
                } else if (kind == 19) {
                    loaded = CollectionImages.loadSliderIcon((SliderTile) target, (SliderHost) second, (android.widget.ImageView) third, this);
                } else if (kind == 28) {
                    loaded = CollectionImages.loadThumbnail((dralalio.launcher.theming.wallpapers.WallpaperInfo) second, (WallpaperViewHolder) fourth, this);
                } else {
                    loaded = ((LoadConfig) target).load.invoke(force, this);
                }
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
