package app.core;

/**
 * A flag a scan sets once it has found what it looks for; it stays set from then on.
 */
public final class FlagHolder {
    public boolean found;

    /** Bits that switch stages of a computation on (SwitchLambda 21 reads bits 1, 2 and 4). */
    public int flags;

    public int getFlags() {
        return flags;
    }
}
