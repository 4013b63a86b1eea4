package app.core;

/**
 * A change to a {@link ValueSourceHolder}, run on its executor; kind 4 clears the held value.
 */
public final class HolderTask implements Runnable {
    public final ValueSourceHolder holder;
    public final int kind;

    public HolderTask(ValueSourceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("No holder task " + kind);
        }
        holder.value = null;
    }
}
