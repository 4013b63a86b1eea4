/*
 * Coroutine body that settles on a card's artwork, either the given bitmap or one loaded on the IO
 * dispatcher, then puts it into the row's artwork view. invokeSuspend runs as a state machine:
 * step 0 starts the work, and if loading suspends, step 1 resumes it with the loaded result. Both
 * paths then meet at the shared drawing code. A null artwork clears the view, so no stale image
 * from an earlier card stays in a recycled row.
 */
package app.core;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspend lambda: shows a media card's artwork in its row. Without a {@code bitmap} the artwork is
 * loaded from the session's metadata off the main thread and kept on the card. A new artwork fades
 * in after a pause in updates ({@code animate}).
 */
public final class BitmapSuspend extends SuspendLambdaBase implements CoroutineFunction {
    public final Bitmap bitmap;
    public final MediaPlayerCard card;
    public final AppScope holder;
    public final boolean animate;
    public final boolean fromLeft;
    /**
     * Resume point of the state machine: 0 on the first run, 1 after the IO load suspended.
     */
    public int label;

    public BitmapSuspend(Bitmap bitmap, MediaPlayerCard card, AppScope holder, boolean animate, boolean fromLeft, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.card = card;
        this.holder = holder;
        this.animate = animate;
        this.fromLeft = fromLeft;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each run needs its own instance, so its label starts at 0; the fields are carried over
        // unchanged.
        return new BitmapSuspend(bitmap, card, holder, animate, fromLeft, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BitmapSuspend) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Bitmap artwork;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                if (bitmap != null) {
                    artwork = bitmap;
                    break;
                }
                // Set before withContext so that, if it suspends, the resumption lands in case 1
                // rather than starting over.
                label = 1;
                Function2 load = (scope, continuation) -> MediaPlayerCard.loadArtwork(card);
                Object loaded = CoroutineLauncher.withContext(Dispatchers.getIO(), load, this);
                if (loaded == CoroutineState.COROUTINE_SUSPENDED) {
                    return loaded;
                }
                // Not suspended: the load finished at once, so its result is read here the same
                // way case 1 reads it.
                artwork = loaded != null ? ((WallpaperBitmap) loaded).bitmap : null;
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                artwork = result != null ? ((WallpaperBitmap) result).bitmap : null;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CardViewHolder row = (CardViewHolder) holder;
        if (artwork == null) {
            row.artworkView.setImageDrawable(null);
            return UnitValue.INSTANCE;
        }
        card.albumArt = artwork;
        row.artworkView.setImageDrawable(new ArtworkDrawable(row.artworkView.getResources(), artwork));
        if (animate) {
            row.artworkView.setAlpha(0f);
            row.artworkView.animate().alpha(1f).setDuration(250L);
        }
        return UnitValue.INSTANCE;
    }
}
