/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): a shortcut as Sesame describes it, with only the fields the launcher reads.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.List;

/** A shortcut Sesame offers: its id and type, its label, the app it belongs to, its icon and what it does. */
public class SesameShortcut {
    public String id;
    public String type;
    public String plainLabel;
    public String packageName;
    /** The flattened ComponentName of the activity it belongs to, or null. */
    public String componentName;
    public String iconUri;
    public List<ShortcutAction> actions;
}
