package app.core;

/** An item whose stored state is a {@link ProgressRecord}. */
public interface WorkItem {
    ProgressRecord getRecord();
}
