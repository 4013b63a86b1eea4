package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Decides when the consent flow may run (RouterCallbacks 19): consentFlow holds whether it should,
 * from whether the launcher is ready, the screen showing and whether it is suppressed.
 */
public abstract class ConsentController {
    public final MutableStateFlow consentFlow;
    public final ScreenSource screenSource;
    public volatile boolean suppressed;

    protected ConsentController(MutableStateFlow consentFlow, ScreenSource screenSource) {
        this.consentFlow = consentFlow;
        this.screenSource = screenSource;
    }

    public abstract boolean isReady();
}
