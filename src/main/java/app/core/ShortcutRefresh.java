package app.core;

/** State of a shortcut list reload: asked for (pending) and done (loaded). */
public class ShortcutRefresh {
    public boolean pending;
    public boolean loaded;
}
