package app.core;

/**
 * What an icon pack change does with the custom icons: ONLY_REFRESH keeps them and only redraws
 * every icon; IA_AUTO_RESTORE puts back the custom icons stored for the new pack;
 * IA_AUTOCORRECT_AND_RESTORE does so too, with the icon assistant's autocorrection on.
 */
public enum IconRestoreMode {
    ONLY_REFRESH,
    IA_AUTO_RESTORE,
    IA_AUTOCORRECT_AND_RESTORE
}
