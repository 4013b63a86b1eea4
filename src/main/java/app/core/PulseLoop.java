package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * Short-lived loops of the launcher's screens, picked by label. Label 19 pulses the touch area of
 * a list row (second, a {@link BoundItem}) three times: the row is shown half transparent and
 * back, 200 ms each. Label 23 shows a wallpaper card's thumbnail (second, a
 * {@link WallpaperPreviewItem}) in its row (first, an {@link ItemViewHolder}). Label 26 shows the
 * weather screen's "fixed location" dialog (first, a {@link ScreenController}) on the screen of
 * the active activity (second). Label 15 is the themes settings' "user themes" entry (first the screen, second
 * the clicked view): it opens the themes screen on the user's themes.
 */
public final class PulseLoop extends SuspendLambdaBase implements CoroutineFunction {
    public final Object first;
    public final Object second;
    public final int label;
    private int step;

    public PulseLoop(Object first, Object second, Continuation continuation, int label) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PulseLoop) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new PulseLoop(first, second, completion, label);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (label == 26) {
            ScreenController controller = (ScreenController) first;
            BaseLauncherActivity activity = (BaseLauncherActivity) second;
            LambdaInvoker content = new LambdaInvoker(4, controller.city, controller);
            controller.valueSource.resolve(activity.getCurrentScreen(), content::invoke);
            return Unit.INSTANCE;
        }
        if (label == 23) {
            ItemViewHolder holder = (ItemViewHolder) first;
            Object thumbnail = ((WallpaperPreviewItem) second).thumbnail.resolve(holder.itemView.getContext());
            holder.indicator.setImageDrawable((android.graphics.drawable.Drawable) thumbnail);
            return Unit.INSTANCE;
        }
        if (label == 15) {
            // The themes settings' "user themes" entry: the themes screen opens on the user's themes.
            android.view.View view = (android.view.View) second;
            android.content.Context context = view != null ? view.getContext() : ((ScreenBase) first).context;
            android.content.Intent intent = new android.content.Intent(context, dralalio.launcher.themes.ThemesActivity.class)
                .putExtra(ThemesCompanion.EXTRA_PAGE, ThemesCompanion.PAGE_USER);
            ActivityStarter.start(intent, context, view);
            return Unit.INSTANCE;
        }
        if (label != 19) {
            throw new IllegalStateException("No pulse body " + label);
        }
        BoundItem row = (BoundItem) second;
        while (step < 6) {
            row.touchBoundsShown = step % 2 == 0;
            row.rebind();
            step++;
            if (DelayKt.delay(200L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        row.touchBoundsShown = false;
        row.rebind();
        return Unit.INSTANCE;
    }
}
