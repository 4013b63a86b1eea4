package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Moves the values of a shared-preferences file into a preferences DataStore when the store is
 * first opened (DispatchLambda 16). {@code keys} names the keys to move (empty: all of them);
 * {@code shouldRun} decides from the store's values whether to run, {@code migrate} gets the
 * file's values to move and the store's values and returns the new store values. Afterwards the
 * moved keys are removed from the file.
 */
public final class RequestHandler implements DataMigration<Preferences> {
    public final Context context;
    public final String name;
    public final Set<String> keys;
    public final CoroutineFunction shouldRun;
    public final ButtonClickListener migrate;

    public RequestHandler(Context context, String name, Set<String> keys, CoroutineFunction shouldRun,
            ButtonClickListener migrate) {
        this.context = context;
        this.name = name;
        this.keys = keys;
        this.shouldRun = shouldRun;
        this.migrate = migrate;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The file's values that are to be moved. */
    public Map<String, Object> values() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (keys.isEmpty() || keys.contains(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
        return values;
    }

    @Override
    public Object shouldMigrate(Preferences current, Continuation continuation) {
        if (values().isEmpty()) {
            return Boolean.FALSE;
        }
        return shouldRun.invoke(current, continuation);
    }

    @Override
    public Object migrate(Preferences current, Continuation continuation) {
        return migrate.invoke(values(), current, continuation);
    }

    @Override
    public Object cleanUp(Continuation continuation) {
        SharedPreferences.Editor editor = prefs().edit();
        if (keys.isEmpty()) {
            editor.clear();
        } else {
            for (String key : keys) {
                editor.remove(key);
            }
        }
        editor.commit();
        return UnitValue.INSTANCE;
    }
}
