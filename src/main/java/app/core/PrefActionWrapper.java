package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * A callback over three captured values; kind selects the body. kind 0 (a settings switch's
 * change listener: first the listener it wraps, or null, second the screen, third the analytics
 * name): the change is logged as a check or uncheck on the screen, then the wrapped listener, if
 * any, decides. kind -1 (the three-value form: a settings entry's click action; first the screen,
 * second the analytics name, third the click listener it wraps): the click is logged, then the
 * wrapped listener handles it. kind 7 (RouterCallbacks 17, the
 * activate step of a remote config fetch): once the fetched and the active config tasks are done,
 * the fetched config becomes the active one if it is newer; the result is whether it did.
 * kind 11 (RouterCallbacks.registerListener): once the active config is read, a new rollouts
 * subscriber is told of it on the subscriptions' executor.
 */
public final class PrefActionWrapper implements Continuation<List<Task<?>>, Task<Boolean>>, OnSuccessListener<Object>,
        PrefClickListener, PrefChangeListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PrefActionWrapper(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public PrefActionWrapper(Object screen, Object name, Object action) {
        this(screen, name, action, -1);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        FeatureCategory category = ((ScreenBase) first).category();
        InteractionLogger.logInteraction(5, category.id, category.name, (String) second, null);
        return ((PrefClickListener) third).onPreferenceClick(pref, value);
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        FeatureCategory category = ((ScreenBase) second).category();
        InteractionLogger.logInteraction(checked ? 6 : 7, category.id, category.name, (String) third, null);
        return !(first instanceof PrefChangeListener) || ((PrefChangeListener) first).onPreferenceChange(pref, checked);
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> allDone) {
        RemoteConfigClient client = (RemoteConfigClient) first;
        Task<RawConfig> fetchedTask = (Task<RawConfig>) second;
        Task<RawConfig> activeTask = (Task<RawConfig>) third;
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        RawConfig fetched = fetchedTask.getResult();
        RawConfig active = activeTask.isSuccessful() ? activeTask.getResult() : null;
        // Only a config fetched after the active one replaces it.
        if (active != null && fetched.fetchTimeMillis <= active.fetchTimeMillis) {
            return Tasks.forResult(false);
        }
        return client.activatedSource.put(fetched).continueWith(client.executor, putTask -> {
            if (!putTask.isSuccessful()) {
                return false;
            }
            client.fetchedSource.clear();
            return true;
        });
    }

    @Override
    public void onSuccess(Object activeConfig) {
        RolloutsSubscriptions subscriptions = (RolloutsSubscriptions) first;
        Registration registration = (Registration) third;
        if (activeConfig != null) {
            subscriptions.executor.execute(() -> registration.onRolloutsStateChanged((RawConfig) activeConfig));
        }
    }
}
