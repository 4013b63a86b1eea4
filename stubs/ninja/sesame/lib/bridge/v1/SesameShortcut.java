/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): a shortcut Sesame offers, with only the fields the launcher reads.
 */
package ninja.sesame.lib.bridge.v1;

/**
 * A Sesame shortcut: its {@code type} ("quickSearch", "suggestion", ...), the app it belongs to
 * ({@code packageName}, {@code componentName} flattened), its icon's uri and its label.
 */
public class SesameShortcut {
    public String type;
    public String packageName;
    public String componentName;
    public String iconUri;
    public String plainLabel;
}
