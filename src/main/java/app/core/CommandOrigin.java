package app.core;

/**
 * Who may run a secret command: anyone, or only a device linked to the launcher's daemon
 * (an internal device).
 */
public enum CommandOrigin {
    PUBLIC,
    INTERNAL_ONLY
}
