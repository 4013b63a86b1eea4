package app.core;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas built as {@code new Runner(captured, null, kind)}. Kind 9: whether a
 * shared-preferences migration (DispatchLambda 16) still has to run on the store's current
 * values; with no keys named it always runs, otherwise only while some named key is missing
 * from the store.
 */
public final class Runner extends SuspendLambdaBase implements CoroutineFunction {
    public final Object captured;
    public final int kind;
    private Object value;

    public Runner(Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        Runner runner = new Runner(captured, (Continuation) completion, kind);
        runner.value = value;
        return runner.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 9) {
            throw new IllegalStateException("No runner " + kind);
        }
        Set<String> keys = (Set<String>) captured;
        if (keys.isEmpty()) {
            return Boolean.TRUE;
        }
        Preferences current = (Preferences) value;
        for (String key : keys) {
            boolean present = false;
            for (Preferences.Key<?> existing : current.asMap().keySet()) {
                if (existing.getName().equals(key)) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
