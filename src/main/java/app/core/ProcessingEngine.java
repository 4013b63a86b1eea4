package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * A composition local that rarely changes (Compose's {@code staticCompositionLocalOf}): its value
 * where no provider gives one comes from defaultFactory ({@link SharedEngineHolder}).
 */
public final class ProcessingEngine {
    public final ProvidableCompositionLocal<Object> local;

    public ProcessingEngine(Function0<?> defaultFactory) {
        this.local = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
