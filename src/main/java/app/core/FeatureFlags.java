package app.core;

import android.os.Build;

/**
 * Switches fixed for the process, from the platform the launcher runs on.
 */
public class FeatureFlags {
    /** Material You: the system accent palette (android.R.color.system_accent1_*) exists from S. */
    public static final boolean dynamicColors = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /**
     * LauncherApps can be told how to show archived apps (ArchiveCompatibilityParams, Android 15);
     * the launcher then draws no overlay on their icons.
     */
    public static final boolean archiveCompatibility = Build.VERSION.SDK_INT >= 35;
    /** Android 13 (API 33) or later: typed Bundle reads, background-start options of pending intents. */
    public static final boolean isAndroid13OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    /** Whether notifications say themselves whether they are group conversations (API 28). */
    public static final boolean useNewGroupCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    /** Whether media artwork can be decoded from its URI (ImageDecoder came with API 28). */
    public static final boolean artworkEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    /** AppOpsManager.unsafeCheckOpNoThrow exists from Q; before it, checkOpNoThrow. */
    public static final boolean useUnsafeCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /** Files go into shared folders through MediaStore without a storage permission from Q (scoped storage). */
    public static final boolean storageAccessGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /** Saved pictures land in the public Pictures folder from Q; before, in the app's own pictures folder. */
    public static final boolean savesToPublicPictures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /** Play's policy asks for a prominent disclosure before the usage-access settings are opened. */
    public static final boolean requiresDisclosure = true;

    /** UsageStatsManager can filter queried events by type (UsageEventsQuery, Android 15). */
    /** The Usage Breaker reads the app use through the usage stats, which Android keeps from API 22. */
    public static final boolean usageBreakerSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;

    public static final boolean useEventTypeFilter = Build.VERSION.SDK_INT >= 35;

    /** Whether a user profile can be locked while the launcher runs (file-based encryption, Android 7). */
    public static final boolean checkUserUnlock = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    /** RenderEffect blur (used behind the wallpaper crop view) exists from S. */
    public static final boolean useBlurBackdrop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    /**
     * Debug switches picking the hour of the clock preview (SyncSettings.apiLevel, 9 to 16 o'clock;
     * none set: 8). Off in this build.
     */
    public static final boolean flag9Enabled = false;
    public static final boolean flag10Enabled = false;
    public static final boolean flag11Enabled = false;
    public static final boolean flag12Enabled = false;
    public static final boolean flag13Enabled = false;
    public static final boolean flag14Enabled = false;
    public static final boolean flag15Enabled = false;
    public static final boolean flag16Enabled = false;

    /**
     * The ripple that reveals home after the first start draws with a RuntimeShader, which exists
     * from Tiramisu.
     */
    public static final boolean revealEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    /** The same switch, as the first-start hand-off names it. */
    public static final boolean enabled = revealEnabled;

    protected FeatureFlags() {
    }

    /** Remote config texts read as true / false (Firebase Remote Config's rules). */
    public static final java.util.regex.Pattern TRUE_PATTERN =
            java.util.regex.Pattern.compile("^(1|true|t|yes|y|on)$", java.util.regex.Pattern.CASE_INSENSITIVE);
    public static final java.util.regex.Pattern FALSE_PATTERN =
            java.util.regex.Pattern.compile("^(0|false|f|no|n|off|)$", java.util.regex.Pattern.CASE_INSENSITIVE);

    /** Posting notifications needs the user's permission from Android 13. */
    public static final boolean notificationsEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /** Whether the device may have the sensor the home screen's motion effects read (Android 10 and later). */
    public static final boolean sensorEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
}
