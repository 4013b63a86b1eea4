package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas of sheets and list rows, picked by kind. Kind 4 loads the icon of an icon list
 * entry ({@link BaseMatcher}), keeps it on the entry and shows it in the row, fading it in. Kind 14
 * hands the colour picked in a colour grid ({@link ColorChangeListener}'s selected swatch) to the
 * grid's {@link ColorSource}. Kind 22: a tap on the purchase screen's panel about a purchase that
 * could not be verified (a {@link dralalio.launcher.util.exception.PvException}) checks the
 * purchase again: the purchase controller is redrawn from the purchase service.
 */
public final class LauncherSuspendLambda extends SuspendLambdaBase implements CoroutineFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public int label;

    public LauncherSuspendLambda(Object first, Object second, Continuation completion, int kind) {
        this(first, second, null, completion, kind);
    }

    public LauncherSuspendLambda(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LauncherSuspendLambda(first, second, third, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LauncherSuspendLambda) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 4:
                return loadIcon(result);
            case 14:
                return handColor(result);
            case 22:
                ResultUtils.throwOnFailure(result);
                ((PurchaseHighlightView) first).parent.refresh();
                return UnitValue.INSTANCE;
            case 20:
                return openReview(result);
            default:
                throw new IllegalStateException("No suspend lambda " + kind);
        }
    }

    private Object loadIcon(Object result) {
        BaseMatcher matcher = (BaseMatcher) first;
        Object drawable;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                drawable = matcher.getDrawable(this);
                if (drawable == CoroutineState.COROUTINE_SUSPENDED) {
                    return drawable;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                drawable = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        matcher.icon = (Drawable) drawable;
        matcher.iconLoaded = true;
        ImageView imageView = (ImageView) ((CollectionItemViewHolder) second).primaryView;
        imageView.setImageDrawable(matcher.icon);
        imageView.setAlpha(0.0f);
        imageView.animate().alpha(1.0f).setInterpolator(EaseInterpolator.fadeIn).setDuration(200L);
        return UnitValue.INSTANCE;
    }

    private Object handColor(Object result) {
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                ColorSource source = (ColorSource) second;
                ColorChangeListener state = (ColorChangeListener) third;
                label = 1;
                Object picked = source.invoke(state.colors.get(state.kind), this);
                if (picked == CoroutineState.COROUTINE_SUSPENDED) {
                    return picked;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 20 (the review row of the Pro screen, LambdaDispatcher 26; first a PurchaseFlow, second
     * its ReviewState): opens the launcher's store page, where the user can review it, once per
     * state.
     */
    private Object openReview(Object result) {
        ResultUtils.throwOnFailure(result);
        ReviewState review = (ReviewState) second;
        if (!review.requested) {
            review.requested = true;
            android.content.Context context = (android.content.Context) org.koin.core.context.GlobalContext.INSTANCE.get()
                    .get(ServiceLocator.keyOf(android.content.Context.class), null, null);
            AnimatorAwaiter.openUrl(context, "market://details?id=" + context.getPackageName());
        }
        return UnitValue.INSTANCE;
    }
}
