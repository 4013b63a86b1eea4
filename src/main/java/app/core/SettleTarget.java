package app.core;

/** What a settle animation converts its vectors with: {@link #mapper} turns a vector into a value. */
public final class SettleTarget {
    public final Mapper mapper;

    public SettleTarget(Mapper mapper) {
        this.mapper = mapper;
    }
}
