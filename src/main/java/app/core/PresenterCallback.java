package app.core;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

/**
 * What a tap on a card of a {@link Presenter} does, by kind; kind 7 tells the presenter which of
 * its cards the tapped holder shows.
 */
public final class PresenterCallback implements Action {
    public final int kind;
    public final Presenter presenter;

    public PresenterCallback(int kind, Presenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object holder) {
        if (kind != 7) {
            throw new IllegalStateException("No presenter callback " + kind);
        }
        int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && position < presenter.items.size()) {
            presenter.onCardClicked(presenter.items.get(position));
        }
        return Unit.INSTANCE;
    }
}
