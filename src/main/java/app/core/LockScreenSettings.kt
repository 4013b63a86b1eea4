package app.core

/** The lock screen setting; [upgradeContent] is the PRO purchase offered when it is locked. */
interface LockScreenSettings {
    val upgradeContent: Reference
}
