package app.core;

/** What the home screen's rows share: {@code userBinder} (a {@link UserBinder}) remembers the app opened last. */
public final class SettingsHolder {
    public final Object userBinder;

    public SettingsHolder(Object userBinder) {
        this.userBinder = userBinder;
    }
}
