package app.core;

/**
 * How the icon assistant changes the icon pack: as the user picked it (MANUAL), or also fixing
 * the icons the pack misses and restoring the user's own icon choices
 * (IA_AUTOCORRECT_AND_RESTORE).
 */
public enum IconPackChangeMode {
    MANUAL,
    IA_AUTOCORRECT_AND_RESTORE
}
