package app.core;

public interface SuspendableTask extends TaskContinuation {
    void resume(Object obj);
    void resumeWithValue(Object obj, ButtonClickListener function1);
    ResumeToken tryResume(Object obj, ButtonClickListener function1);
    boolean cancel(Throwable th);
}
