package app.core;

import java.util.List;

/** Hands a new list to its source when the dispatcher runs it. */
public final class UpdateTask implements Runnable {
    public final UpdateSource source;
    public final List list;

    public UpdateTask(UpdateSource source, List list) {
        this.source = source;
        this.list = list;
    }

    @Override
    public void run() {
        source.update(list);
    }
}
