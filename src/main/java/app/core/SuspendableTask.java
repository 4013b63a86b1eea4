/*
 * A coroutine continuation that can also be resumed with a callback, tried for a resume token, or
 * cancelled with a cause.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendableTask extends Continuation {
    void resume(Object obj);
    void resumeWithValue(Object obj, ButtonClickListener function1);
    ResumeToken tryResume(Object obj, ButtonClickListener function1);
    boolean cancel(Throwable th);
}
