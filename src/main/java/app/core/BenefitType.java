package app.core;

/**
 * Kinds of rows of the Pro-benefits list.
 */
public enum BenefitType {
    /** The row with the benefits button. */
    BENEFITS_BUTTON,
    /** A question of the frequently asked questions, with its answer. */
    QUESTION
}
