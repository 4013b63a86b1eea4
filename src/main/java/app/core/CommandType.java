/*
 * Lists the commands that can be typed, each with the lowercase word it is typed as, whether
 * parameters may follow that word and who may run it. byName turns a typed word into its constant.
 * There are 110 constants, from ordinal 0 (TOOLBAR) to 109 (DEEPLINKS).
 */
package app.core;

/**
 * The secret commands of the home screen, typed as "/name" (parameters follow, separated by dots).
 * SecretCommandHelper runs each by its ordinal, so the order of the constants is the order of
 * its branches.
 */
public enum CommandType {
    /**
     * Ordinal 0. Inserting or reordering constants shifts every later ordinal; e.g. a constant
     * placed above INFO moves INFO from 10 to 11.
     */
    TOOLBAR("toolbar", false, CommandOrigin.PUBLIC),
    RESETDATA("resetdata", false, CommandOrigin.PUBLIC),
    EXPORTDATA("exportdata", false, CommandOrigin.PUBLIC),
    TESTPURCHASES("testpurchases", false, CommandOrigin.PUBLIC),
    SYNCAPPS("syncapps", false, CommandOrigin.PUBLIC),
    CLEARIMAGECACHE("clearimagecache", false, CommandOrigin.PUBLIC),
    CLEARCACHE("clearcache", false, CommandOrigin.PUBLIC),
    REINDEX("reindex", false, CommandOrigin.PUBLIC),
    SYNCNOW("syncnow", false, CommandOrigin.PUBLIC),
    /**
     * One of five commands that take parameters, with WIDGETWIDTH, WIDGETHEIGHT, SHORTCUT and
     * SHARE; every other command is typed as the bare word.
     */
    FABCHARS("fabchars", true, CommandOrigin.PUBLIC),
    INFO("info", false, CommandOrigin.PUBLIC),
    WORKPROFILE("workprofile", false, CommandOrigin.PUBLIC),
    REFRESH("refresh", false, CommandOrigin.PUBLIC),
    SYNCSETTINGS("syncsettings", false, CommandOrigin.PUBLIC),
    UPLOADUSAGE("uploadusage", false, CommandOrigin.PUBLIC),
    VERBOSELOGGING("verboselogging", false, CommandOrigin.PUBLIC),
    TOGGLEPURCHASEFLAGS("togglepurchaseflags", false, CommandOrigin.PUBLIC),
    STRICTMODE("strictmode", false, CommandOrigin.PUBLIC),
    SLEEPSURVEY("sleepsurvey", false, CommandOrigin.PUBLIC),
    OVERLAY("overlay", false, CommandOrigin.PUBLIC),
    /**
     * These two are the only constants with CommandOrigin.INTERNAL_ONLY; every other command is
     * PUBLIC.
     */
    DEBUGSERVICE("debugservice", false, CommandOrigin.INTERNAL_ONLY),
    /**
     * "debugservice2" is its own word: byName matches whole words, not prefixes, so it never
     * confuses this with DEBUGSERVICE.
     */
    DEBUGSERVICE2("debugservice2", false, CommandOrigin.INTERNAL_ONLY),
    ACCOUNT("account", false, CommandOrigin.PUBLIC),
    NOTHEMES("nothemes", false, CommandOrigin.PUBLIC),
    PROMPT("prompt", false, CommandOrigin.PUBLIC),
    GETUSEDTOIT("getusedtoit", false, CommandOrigin.PUBLIC),
    REMOTECONFIG("remoteconfig", false, CommandOrigin.PUBLIC),
    SCREENER("screener", false, CommandOrigin.PUBLIC),
    VALUEEXPLAINER("valueexplainer", false, CommandOrigin.PUBLIC),
    THEMESAMPLE("themesample", false, CommandOrigin.PUBLIC),
    FEEDBACK("feedback", false, CommandOrigin.PUBLIC),
    CRASH("crash", false, CommandOrigin.PUBLIC),
    CLEARSTATE("clearstate", false, CommandOrigin.PUBLIC),
    CUSTOM("custom", false, CommandOrigin.PUBLIC),
    DEBUGDATA("debugdata", false, CommandOrigin.PUBLIC),
    REBINDWIDGETS("rebindwidgets", false, CommandOrigin.PUBLIC),
    CLEARTHUMBNAILS("clearthumbnails", false, CommandOrigin.PUBLIC),
    RESETAPPS("resetapps", false, CommandOrigin.PUBLIC),
    STATS("stats", false, CommandOrigin.PUBLIC),
    ANDROID11SETTINGS("android11settings", false, CommandOrigin.PUBLIC),
    LOGSTATE("logstate", false, CommandOrigin.PUBLIC),
    LOGS("logs", false, CommandOrigin.PUBLIC),
    TESTNOTIFICATION("testnotification", false, CommandOrigin.PUBLIC),
    RESETLAYOUT("resetlayout", false, CommandOrigin.PUBLIC),
    DEBUGTASK("debugtask", false, CommandOrigin.PUBLIC),
    MODE2("mode2", false, CommandOrigin.PUBLIC),
    MODE1("mode1", false, CommandOrigin.PUBLIC),
    MODE3("mode3", false, CommandOrigin.PUBLIC),
    DUMPPREFS("dumpprefs", false, CommandOrigin.PUBLIC),
    DUMPDB("dumpdb", false, CommandOrigin.PUBLIC),
    REBUILDSEARCH("rebuildsearch", false, CommandOrigin.PUBLIC),
    BATCHEDNOTIFICATIONS("batchednotifications", false, CommandOrigin.PUBLIC),
    DEVICEINFO("deviceinfo", false, CommandOrigin.PUBLIC),
    BUILDINFO("buildinfo", false, CommandOrigin.PUBLIC),
    RELOADFEED("reloadfeed", false, CommandOrigin.PUBLIC),
    INSPECT("inspect", false, CommandOrigin.PUBLIC),
    HAPTICS("haptics", false, CommandOrigin.PUBLIC),
    RESETFLAG14("resetflag14", false, CommandOrigin.PUBLIC),
    RESETFLAG6("resetflag6", false, CommandOrigin.PUBLIC),
    REFRESHALL("refreshall", false, CommandOrigin.PUBLIC),
    FETCHCONFIG("fetchconfig", false, CommandOrigin.PUBLIC),
    RECREATE("recreate", false, CommandOrigin.PUBLIC),
    RELOADWIDGETS("reloadwidgets", false, CommandOrigin.PUBLIC),
    MIGRATION("migration", false, CommandOrigin.PUBLIC),
    RESETVOTING("resetvoting", false, CommandOrigin.PUBLIC),
    FEEDACTIONS("feedactions", false, CommandOrigin.PUBLIC),
    PALETTE("palette", false, CommandOrigin.PUBLIC),
    RESETONBOARDING("resetonboarding", false, CommandOrigin.PUBLIC),
    DEBUGEVENT("debugevent", false, CommandOrigin.PUBLIC),
    UUID("uuid", false, CommandOrigin.PUBLIC),
    DIAGNOSTICS("diagnostics", false, CommandOrigin.PUBLIC),
    EXTERNALPURCHASE("externalpurchase", false, CommandOrigin.PUBLIC),
    CONSUMEPURCHASES("consumepurchases", false, CommandOrigin.PUBLIC),
    RESTOREPURCHASES("restorepurchases", false, CommandOrigin.PUBLIC),
    RELOADTHEME("reloadtheme", false, CommandOrigin.PUBLIC),
    RESTARTDAEMON("restartdaemon", false, CommandOrigin.PUBLIC),
    RELOADNOTIFICATIONS("reloadnotifications", false, CommandOrigin.PUBLIC),
    TOKEN("token", false, CommandOrigin.PUBLIC),
    REFRESHACCOUNT("refreshaccount", false, CommandOrigin.PUBLIC),
    USAGEPERMISSION("usagepermission", false, CommandOrigin.PUBLIC),
    SETLAUNCHERPROMPT("setlauncherprompt", false, CommandOrigin.PUBLIC),
    /**
     * Width and height are separate commands, each taking its own parameters.
     */
    WIDGETWIDTH("widgetwidth", true, CommandOrigin.PUBLIC),
    WIDGETHEIGHT("widgetheight", true, CommandOrigin.PUBLIC),
    WIDGETDEBUG("widgetdebug", false, CommandOrigin.PUBLIC),
    DEBUGFLAG("debugflag", false, CommandOrigin.PUBLIC),
    ABOUT("about", false, CommandOrigin.PUBLIC),
    WIDGETREFRESH("widgetrefresh", false, CommandOrigin.PUBLIC),
    LOCKSCREENWORKAROUND("lockscreenworkaround", false, CommandOrigin.PUBLIC),
    HOMEMODE("homemode", false, CommandOrigin.PUBLIC),
    CLOSEANIMATION("closeanimation", false, CommandOrigin.PUBLIC),
    TUTORIAL("tutorial", false, CommandOrigin.PUBLIC),
    REPLAYNOTIFICATIONS("replaynotifications", false, CommandOrigin.PUBLIC),
    CLEARFONTCACHE("clearfontcache", false, CommandOrigin.PUBLIC),
    WIDGETEVENT("widgetevent", false, CommandOrigin.PUBLIC),
    CALENDARDIRECT("calendardirect", false, CommandOrigin.PUBLIC),
    ARCADE("arcade", false, CommandOrigin.PUBLIC),
    INSIGHTS("insights", false, CommandOrigin.PUBLIC),
    WELLBEING("wellbeing", false, CommandOrigin.PUBLIC),
    RESETWELLBEING("resetwellbeing", false, CommandOrigin.PUBLIC),
    UPLOADSTATS("uploadstats", false, CommandOrigin.PUBLIC),
    SHIFTWALLPAPER("shiftwallpaper", false, CommandOrigin.PUBLIC),
    OVERLAYVISIBLE("overlayvisible", false, CommandOrigin.PUBLIC),
    RELOADAPPS("reloadapps", false, CommandOrigin.PUBLIC),
    CLEARUSAGETODAY("clearusagetoday", false, CommandOrigin.PUBLIC),
    CLEARUSAGE("clearusage", false, CommandOrigin.PUBLIC),
    WORKSECTION("worksection", false, CommandOrigin.PUBLIC),
    SHORTCUT("shortcut", true, CommandOrigin.PUBLIC),
    SHARE("share", true, CommandOrigin.PUBLIC),
    // The debug dialogs no command of the list above opens: the Message Hub (DispatchLambda 19)
    // and the deep-link check (SchemaMigration 12 to 14, KindAction 1).
    MESSAGEHUB("messagehub", false, CommandOrigin.PUBLIC),
    /**
     * DEEPLINKS is the last constant, ordinal 109; a command added after it leaves every existing
     * ordinal unchanged.
     */
    DEEPLINKS("deeplinks", false, CommandOrigin.PUBLIC);

    /** The word the command is typed as. */
    public final String name;
    /** What the command does, shown when it is confirmed; null for none. */
    public final String label;
    /** Whether the command takes parameters after its name. */
    public final boolean acceptsParameters;
    /** Who may run the command. */
    public final CommandOrigin origin;

    /**
     * This is the only constructor and it sets no label, so label is null for every constant.
     */
    CommandType(String name, boolean acceptsParameters, CommandOrigin origin) {
        this.name = name;
        this.label = null;
        this.acceptsParameters = acceptsParameters;
        this.origin = origin;
    }

    /** The command typed as name (any case), or null for none. */
    public static CommandType byName(String name) {
        // Scans values() in declaration order and returns the first match; all words are distinct,
        // so at most one constant can match, e.g. "Info" and "INFO" both give INFO, while "info2"
        // gives null.
        for (CommandType type : values()) {
            // Compares the name field, the lowercase word, not the constant's identifier that
            // Enum.name() returns; a null argument never matches, so byName(null) returns null.
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        // Also reached for an empty word, as no constant's word is empty.
        return null;
    }
}
