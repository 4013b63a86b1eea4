package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Taps of sheet buttons and cards, by kind. As a sheet button (built with a {@link DataHolder}):
 * kind 0, the widget stack sheet's create button, and kind 1, its replace button, each put their
 * choice ({@link #CREATE} or {@link #REPLACE}) into the holder. As a card's click listener: kind 0
 * tells the card's {@link Presenter} that its text card was tapped.
 */
public final class ClickListener extends SuspendLambdaBase implements ButtonClickListener, View.OnClickListener {
    public static final Integer CREATE = 0;
    public static final Integer REPLACE = 1;

    public final int kind;
    public final DataHolder choice;
    public final TextItem item;
    public final SectionViewHolder holder;
    public final Presenter presenter;

    public ClickListener(DataHolder choice, Continuation completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.choice = choice;
        this.item = null;
        this.holder = null;
        this.presenter = null;
    }

    public ClickListener(TextItem item, SectionViewHolder holder, Presenter presenter, int kind) {
        super(3, null);
        this.kind = kind;
        this.choice = null;
        this.item = item;
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new ClickListener(choice, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 0:
                choice.value = CREATE;
                break;
            case 1:
                choice.value = REPLACE;
                break;
            default:
                throw new IllegalStateException("No sheet button " + kind);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            throw new IllegalStateException("No card click " + kind);
        }
        presenter.onCardClicked(item);
    }
}
