package app.core;

import android.view.View;

import kotlin.Unit;

/**
 * Taps on parts of a help list row, by kind; kind 4 opens the link under a question's answer.
 */
public final class LinkClickDispatcher implements CoroutineFunction {
    public final int kind;
    public final ItemAdapter adapter;

    public LinkClickDispatcher(int kind, ItemAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object view, Object item) {
        if (kind != 4) {
            throw new IllegalStateException("No link click " + kind);
        }
        QuestionItem question = (QuestionItem) item;
        if (question.linkTarget != null) {
            ConsentSource.openUrl(((View) view).getContext(), question.linkTarget);
        }
        return Unit.INSTANCE;
    }
}
