package app.core;

/** A group of options of a sheet; with single, picking one unpicks the others of the group. */
public final class Flag {
    public final boolean single;

    public Flag(boolean single) {
        this.single = single;
    }
}
