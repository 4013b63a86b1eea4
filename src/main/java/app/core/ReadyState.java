package app.core;

/** Whether something is ready ({@link #getValue}); set once it is ({@link #setValue}). */
public class ReadyState extends StateHolder<Boolean> {
    public ReadyState() {
        setValue(false);
    }
}
