/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): what a Sesame shortcut does, with only the field the launcher reads.
 */
package ninja.sesame.lib.bridge.v1;

/** What a Sesame shortcut does: the intent it starts, as an intent URI. */
public class ShortcutAction {
    public String intentUri;
}
