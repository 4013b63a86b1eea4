package app.core;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The user's access, synced with the launcher's backend: {@link #accessConfirmed} is true only
 * once the backend has answered a sync.
 */
public final class AccessRepositoryImpl implements AccessRepository {
    public volatile boolean accessConfirmed;

    /**
     * Suspend function: asks the backend for the user's access again, on the IO dispatcher. A
     * backend that can't be reached leaves the access unconfirmed.
     */
    public Object sync(Object completion) {
        Function2<CoroutineScope, Continuation<? super Unit>, Object> request = (scope, continuation) -> {
            try {
                ApiClient.execute(null, new Query("access"), new Labels(2));
                accessConfirmed = true;
            } catch (IOException e) {
                accessConfirmed = false;
            }
            return Unit.INSTANCE;
        };
        return BuildersKt.withContext(Dispatchers.getIO(), request, (Continuation) completion);
    }
}
