package app.core;

/** Defaults of sequence operations. */
public final class SequenceDefaults {
    private SequenceDefaults() {
    }

    /** The capacity a list collected from a sequence of unknown size starts with. */
    public static final int defaultCapacity = 10;
}
