package app.core;

import dralalio.launcher.R;

/**
 * A question of the Pro screen's frequently asked questions ({@link BenefitType#QUESTION}): its
 * key, the question ({@link #label}), the answer ({@link #source}), the variant of the answer
 * shown, its rank in the list, whether it is open ({@link #selected}) and when that last changed
 * (elapsed realtime, ms).
 */
public final class SelectionState extends BenefitListItem {
    public final String key;
    public final CharSequence label;
    public final CharSequence source;
    public final int variant;
    public final int rank;
    public final boolean selected;
    public final long changedAt;

    public SelectionState(String key, CharSequence label, CharSequence source, int variant, int rank, boolean selected, long changedAt) {
        super(BenefitType.QUESTION, rank);
        this.key = key;
        this.label = label;
        this.source = source;
        this.variant = variant;
        this.rank = rank;
        this.selected = selected;
        this.changedAt = changedAt;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.purchase_question_item;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof SelectionState && ((SelectionState) other).key.equals(key);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        if (!(other instanceof SelectionState)) {
            return false;
        }
        SelectionState state = (SelectionState) other;
        return state.key.equals(key) && state.variant == variant && state.selected == selected;
    }

    @Override
    public boolean isSameBenefit(BenefitListItem other) {
        return areItemsTheSame(other);
    }
}
