/*
 * A ConstraintMatcher whose limit, inversion test and state check are all chosen by matcherType.
 * Types 0 and 1 treat values as Booleans and check the focused or visible flag. Types 2 and 3 read
 * LoadState values and compare the flags' stage with 2 or 3. Any other type uses the enabled flag.
 */
package app.core;

public final class StateMatcher extends ConstraintMatcher {
    public final int matcherType;

    public StateMatcher(StateTracker tracker, int i) {
        super(tracker);
        this.matcherType = i;
    }

    @Override // app.core.ConstraintMatcher
    public final int getLimit() {
        // Limits by type: 0 gives 6, 1 gives 5, 2 and 3 give 7, and anything else gives 9.
        int i = this.matcherType;
        int i2 = 6;
        if (i != 0) {
            if (i == 1) {
                i2 = 5;
            } else if (i == 2) {
                i2 = 7;
            } else if (i != 3) {
                i2 = 9;
            } else {
                i2 = 7;
            }
        }
        return i2;
    }

    @Override // app.core.ConstraintMatcher
    public final boolean isInverted(Object obj) {
        int i = this.matcherType;
        // Types other than 2 and 3 expect a Boolean and invert it, so true yields false.
        if (i != 2 && i != 3) {
            return !((Boolean) obj).booleanValue();
        }
        LoadState state = (LoadState) obj;
        if (i == 3) {
            // Type 3 also treats a pending state as inverted, whereas type 2 instead requires the
            // state to be ready.
            return !state.loaded || state.pending || state.failed;
        }
        return state.failed || !state.loaded || !state.ready;
    }

    @Override // app.core.ConstraintMatcher
    public final boolean matchesState(WorkManagerImpl2 workManagerImpl2) {
        int i = this.matcherType;
        boolean z = true;
        boolean z2 = false;
        switch (i) {
            case 0:
                return workManagerImpl2.flags.focused;
            case 1:
                return workManagerImpl2.flags.visible;
            case 2:
                if (workManagerImpl2.flags.stage == 2) {
                    return true;
                }
                // Any stage other than 2 breaks out and returns false.
                break;
            case 3:
                if (workManagerImpl2.flags.stage != 3) {
                    z = false;
                }
                return z;
            default:
                return workManagerImpl2.flags.enabled;
        }
        return z2;
    }
}
