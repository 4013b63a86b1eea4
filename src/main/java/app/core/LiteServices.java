package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * The reduced service bundle: context, preferences, icon and image providers, transport, session, network, storage, scope and animations, without the shortcut, clock, cache and profile services.
 */
public final class LiteServices {
    public final Context context;
    public final SharedPreferences prefs;
    public final LazyProvider iconProvider;
    public final LazyProvider imageProvider;
    public final Transport transport;
    public final Session session;
    public final Network network;
    public final Storage storage;
    public final CoroutineScope scope;
    public final AnimationFactory2 animations;

    public LiteServices(Context context, SharedPreferences prefs, LazyProvider iconProvider, LazyProvider imageProvider, Transport transport, Session session, Network network, Storage storage, CoroutineScope scope, AnimationFactory2 animations) {
        this.context = context;
        this.prefs = prefs;
        this.iconProvider = iconProvider;
        this.imageProvider = imageProvider;
        this.transport = transport;
        this.session = session;
        this.network = network;
        this.storage = storage;
        this.scope = scope;
        this.animations = animations;
    }
}
