/*
 * Holds the services the app's features are built with, in one place: the constructor copies each
 * of its twenty-one arguments into the final field of the same name, so the bundle is fixed once
 * built and does no work of its own.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * The full service bundle: every service the app's features take, in constructor order.
 */
public final class AppServices {
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Shares its type with imageProvider below, so the two are told apart only by argument
     * position, and swapping them still compiles.
     */
    public final LazyProvider iconProvider;
    public final LazyProvider imageProvider;
    public final Transport transport;
    public final Session session;
    public final Network network;
    public final Storage storage;
    public final ShortcutRepository shortcutRepository;
    public final ConfigSource config;
    public final ClockSource clock;
    public final CacheFactory cache;
    public final TimeSource time;
    public final ValueSource monitor;
    public final ShortcutHelper shortcutHelper;
    public final ShortcutSync widgetAccess;
    public final ShortcutListController shortcutListController;
    public final PrefsStore appPrefs;
    public final CoroutineScope scope;
    public final ProfileSource userSession;
    public final AnimationFactory2 animations;

    /**
     * Arguments are stored as given, with no null checks or copies, so a null passed in stays null
     * in its field; callers must keep this parameter order, since the fields keep no other record
     * of which service is which.
     */
    public AppServices(Context context, SharedPreferences prefs, LazyProvider iconProvider, LazyProvider imageProvider, Transport transport, Session session, Network network, Storage storage, ShortcutRepository shortcutRepository, ConfigSource config, ClockSource clock, CacheFactory cache, TimeSource time, ValueSource monitor, ShortcutHelper shortcutHelper, ShortcutSync widgetAccess, ShortcutListController shortcutListController, PrefsStore appPrefs, CoroutineScope scope, ProfileSource userSession, AnimationFactory2 animations) {
        this.context = context;
        this.prefs = prefs;
        this.iconProvider = iconProvider;
        this.imageProvider = imageProvider;
        this.transport = transport;
        this.session = session;
        this.network = network;
        this.storage = storage;
        this.shortcutRepository = shortcutRepository;
        this.config = config;
        this.clock = clock;
        this.cache = cache;
        this.time = time;
        this.monitor = monitor;
        this.shortcutHelper = shortcutHelper;
        this.widgetAccess = widgetAccess;
        this.shortcutListController = shortcutListController;
        this.appPrefs = appPrefs;
        this.scope = scope;
        this.userSession = userSession;
        this.animations = animations;
    }
}
