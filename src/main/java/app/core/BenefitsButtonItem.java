/*
 * Represents a benefits-button entry in a benefit list, supplying its layout resource and the
 * identity and content checks used to compare list items.
 */
package app.core;

import dralalio.launcher.R;

public final class BenefitsButtonItem extends BenefitListItem {
  public final int benefitIndex;
  public BenefitsButtonItem(int id, int index) {
    super(BenefitType.BENEFITS_BUTTON, id);
    this.benefitIndex = index;
  }
  @Override public final int getLayoutRes() {
    return R.layout.purchase_tile_padding;
  }
  /**
   * Identity rests only on benefitIndex through isSameBenefit, and other must be a BenefitListItem
   * or the cast throws.
   */
  @Override public final boolean areItemsTheSame(Object other) {
    return isSameBenefit((BenefitListItem) other);
  }
  /**
   * Contents match only when the other item is also a button item with equal inherited type and
   * position.
   */
  @Override public final boolean areContentsTheSame(Object other) {
    BenefitListItem base = (BenefitListItem) other;
    if (base instanceof BenefitsButtonItem) {
      return base.type == type && base.position == position;
    }
    return false;
  }
  @Override public final boolean isSameBenefit(BenefitListItem other) {
    if (other instanceof BenefitsButtonItem) {
      BenefitsButtonItem cast = (BenefitsButtonItem) other;
      return cast.benefitIndex == this.benefitIndex;
    }
    return false;
  }
}
