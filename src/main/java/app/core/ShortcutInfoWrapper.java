package app.core;

/**
 * A shortcut as the shortcut sync compares them, stored (a Shortcut row) or published by its app:
 * its id, the version of its icon (when the shortcut last changed), its rank, its package and the
 * serial of its user.
 */
public interface ShortcutInfoWrapper {
    String getId();

    int getIcon();

    int getRank();

    String getPackageName();

    long getUserSerial();
}
