/*
 * A plain value holder whose five fields are set once in the constructor and are never reassigned
 * afterwards.
 */
package app.core;

/** What a {@link Controller} starts its work with (ContinuationTask 18). */
public final class MutexHolder {
    public final String name;
    public final int count;
    public final Object extra;
    public final boolean flag;
    public final Object other;

    public MutexHolder(String name, int count, Object extra, boolean flag, Object other) {
        this.name = name;
        this.count = count;
        this.extra = extra;
        this.flag = flag;
        this.other = other;
    }
}
