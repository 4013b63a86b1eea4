package app.core;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition locals a clickable node reads its indication from.
 */
public final class IndicationKeys {
    /** Compose foundation's LocalIndication. */
    public static final ProvidableCompositionLocal localIndication = IndicationKt.getLocalIndication();

    private IndicationKeys() {
    }
}
