package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** The Sesame integration with what search needs: whether it is on, and Sesame shortcuts as search entries. */
public final class SesameIntegrationImpl extends SesameIntegration {
    public SesameIntegrationImpl(String integrationKey) {
        super(integrationKey);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The search entry of a Sesame shortcut, known by its Sesame id. */
    public NamedEntry toItem(SesameShortcut shortcut) {
        String label = shortcut.plainLabel == null ? "" : shortcut.plainLabel;
        return new NamedEntry(label, "sesame/" + shortcut.id, new EntryLabel(label.toLowerCase(java.util.Locale.ROOT)));
    }
}
