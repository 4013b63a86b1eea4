package app.core;

/** One run of a {@link Controller}'s work, with its arguments (see Instance.launch). */
public final class ContinuationArgs {
    public final Controller controller;
    public final String name;
    public final int count;
    public final Object extra;
    public final boolean flag;
    public final Object other;

    public ContinuationArgs(Controller controller, String name, int count, Object extra, boolean flag, Object other) {
        this.controller = controller;
        this.name = name;
        this.count = count;
        this.extra = extra;
        this.flag = flag;
        this.other = other;
    }
}
