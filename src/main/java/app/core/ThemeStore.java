package app.core;

/**
 * The launcher's theme store, one of the types the dependency graph hands out; the theme switcher
 * formats with it.
 */
public class ThemeStore {
    /** How the theme switcher writes when a theme was made (local date and time). */
    public static final java.time.format.DateTimeFormatter formatter =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(java.time.ZoneId.systemDefault());

    /** The name of the launcher's own icon pack, which Anycons styles are named after. */
    public final String defaultPack = "Anycons";
}
