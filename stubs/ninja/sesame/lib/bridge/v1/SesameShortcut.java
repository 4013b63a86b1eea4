/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): a shortcut as Sesame reports it, with the fields the launcher reads.
 */
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;

/** A Sesame shortcut: its id, label and the activity it belongs to. */
public class SesameShortcut {
    public String id;
    public String label;
    public ComponentName componentName;
}
