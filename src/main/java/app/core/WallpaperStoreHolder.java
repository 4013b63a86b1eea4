package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The wallpaper store once it is open; {@link #storeFlow} holds null until then. */
public final class WallpaperStoreHolder {
    public final MutableStateFlow<WallpaperStore> storeFlow = StateFlowKt.MutableStateFlow(null);
}
