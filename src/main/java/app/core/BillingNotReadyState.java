/*
 * Represents billing whose client is not ready yet: a value that carries only the user data and
 * reports no offers. Equality, hashing and the text form all depend on that one field, so two
 * instances with equal user data are interchangeable.
 */
package app.core;

public final class BillingNotReadyState extends BillingState implements BillingSnapshot {

    /**
     * May be null; hashCode maps a null value to 0, and equals compares it through
     * ObjectsUtil.areEqual.
     */
    public final UserData userData;

    public BillingNotReadyState(UserData userData) {
        this.userData = userData;
    }

    @Override
    public UserData getUserData() {
        return this.userData;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = this == other;
        if (!z) {
            if (!(other instanceof BillingNotReadyState)) {
                return false;
            }

            BillingNotReadyState other2 = (BillingNotReadyState) other;
            // Any other type, including a different billing state, is unequal even when its user
            // data matches.
            if (!ObjectsUtil.areEqual(this.userData, other2.userData)) {
                return false;
            }
            return true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        UserData userData = this.userData;
        if (userData == null) {
            return 0;
        }
        return userData.hashCode();
    }

    @Override
    public String toString() {
        return "BillingClientNotReady(offers=null, niagaraldUserData=" + this.userData + ')';
    }

    @Override
    public Offers getOffers() {
        // No offers exist in this state, so callers reading offers through BillingSnapshot always
        // get null.
        return (Offers) null;
    }
}
