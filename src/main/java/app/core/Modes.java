package app.core;

import androidx.window.core.SpecificationComputer;

/**
 * Verification modes of a failed check, by number: 0 strict (throw), 1 log, 2 quiet.
 */
public abstract class Modes {
    /** The mode's position; a number with no mode throws ArrayIndexOutOfBoundsException. */
    public static int ordinal(int mode) {
        return SpecificationComputer.VerificationMode.values()[mode].ordinal();
    }
}
