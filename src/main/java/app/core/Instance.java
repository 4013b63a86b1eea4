package app.core;

/**
 * The launcher's instance, one of the types the dependency graph hands out.
 */
public class Instance {
    /** Whether the instance takes part (debug menu switches it off). */
    public boolean enabled = true;
    /** The root the instance loads its configuration through; null until one is attached. */
    public RootHolder root;
    /** Set once onboarding has finished (OnboardingActions 7). */
    public boolean ready;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Loads the configuration again through the attached root, unforced, so a change of
     * {@link #enabled} takes effect; nothing happens while no root is attached.
     */
    public void refresh() {
        RootHolder holder = this.root;
        if (holder == null) {
            return;
        }
        LoadConfig config = holder.config;
        CoroutineLauncher.launch(config.scope, null, 0, new LoadTask(config, false, null, 2), 3);
    }

    /**
     * Loads the configuration again through the attached root, unforced, and suspends until it is
     * loaded (a suspend function for frames: returns the result or COROUTINE_SUSPENDED); Unit
     * while no root is attached.
     */
    @SuppressWarnings("unchecked")
    public Object refresh(Object continuation) {
        RootHolder holder = this.root;
        if (holder == null) {
            return kotlin.Unit.INSTANCE;
        }
        return holder.config.load.invoke(Boolean.FALSE, (kotlin.coroutines.Continuation<Object>) continuation);
    }

    /** Whether the developer option "show layout bounds" (debug.layout) is on. */
    public boolean isDebugLayoutEnabled() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (Boolean) properties.getDeclaredMethod("getBoolean", String.class, boolean.class)
                    .invoke(null, "debug.layout", false);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** Runs a controller's work: reloads, then tells the controller's phase listener it is done. */
    public void launch(ContinuationArgs args) {
        refresh();
        Listener listener = args.controller.label;
        if (listener != null) {
            listener.dismiss();
        }
    }

    /** The events the screen was told of, in order ({@link #register}). */
    public final java.util.List<Object> events = new java.util.ArrayList<>();

    /** Tells the screen of event (e.g. the range a sheet picked). */
    public void register(Object event) {
        events.add(event);
    }
}
