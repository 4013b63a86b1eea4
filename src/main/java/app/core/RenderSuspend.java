/*
 * Puts a media card's title and subtitle into its row. Each text view is updated only when its
 * text differs, with an optional slide-in animation. The card's last update time is then stamped
 * from the logger's elapsed-realtime clock.
 */
package app.core;

import android.widget.TextView;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda: shows a media card's title and subtitle in its row. After a pause in updates
 * ({@code animate}) the new texts slide in, from the left after a recent skip back
 * ({@code fromLeft}), else from the right.
 */
public final class RenderSuspend extends SuspendLambdaBase implements CoroutineFunction {
    public final AppScope holder;
    public final String title;
    public final String subtitle;
    public final boolean animate;
    public final MediaPlayerCard card;
    public final boolean fromLeft;

    public RenderSuspend(AppScope holder, String title, String subtitle, boolean animate, MediaPlayerCard card, boolean fromLeft, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
        this.animate = animate;
        this.card = card;
        this.fromLeft = fromLeft;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RenderSuspend(holder, title, subtitle, animate, card, fromLeft, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RenderSuspend) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // The holder must be a CardViewHolder, or this cast throws.
        CardViewHolder row = (CardViewHolder) holder;
        show(row.titleView, title);
        show(row.subtitleView, subtitle);
        // The time is stamped even when neither text changed.
        card.lastUpdateTime = card.logger.elapsedRealtime();
        return UnitValue.INSTANCE;
    }

    private void show(TextView view, String text) {
        // A text that is already shown returns early, so its animation does not play again.
        if (text.contentEquals(view.getText())) {
            return;
        }
        view.setText(text);
        if (animate) {
            // 24 dp turned into pixels, for example 66 px at a density of 2.75. The view starts
            // clear and shifted that far left or right, then fades in and slides back to 0 over
            // 250 ms.
            float distance = view.getResources().getDisplayMetrics().density * 24f;
            view.setAlpha(0f);
            view.setTranslationX(fromLeft ? -distance : distance);
            view.animate().alpha(1f).translationX(0f).setDuration(250L);
        }
    }
}
