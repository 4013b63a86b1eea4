package app.core;

/**
 * A row of the Pro-benefits list on the purchase screen: its kind, its position in the list and
 * its row layout. Rows are diffed: the same benefit, and the same contents.
 */
public abstract class BenefitListItem {
    public final BenefitType type;
    public final int position;

    public BenefitListItem(BenefitType type, int position) {
        this.type = type;
        this.position = position;
    }

    public abstract int getLayoutRes();

    public abstract boolean areItemsTheSame(Object other);

    public abstract boolean areContentsTheSame(Object other);

    /** Whether {@code other} shows the same benefit as this row. */
    public abstract boolean isSameBenefit(BenefitListItem other);
}
