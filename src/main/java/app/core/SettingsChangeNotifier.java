package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Tells the screens that settings changed: {@code mask} says which (e.g. 1 calendar, 32768 icon
 * assistant), {@code refresh} whether they should reload. Listeners get (refresh, mask).
 */
public class SettingsChangeNotifier {
    public final CopyOnWriteArrayList<Function2<Boolean, Long, Object>> listeners = new CopyOnWriteArrayList<>();

    public void notifyChanged(boolean refresh, long mask) {
        for (Function2<Boolean, Long, Object> listener : listeners) {
            listener.invoke(refresh, mask);
        }
    }
}
