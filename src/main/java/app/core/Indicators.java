package app.core;

/** Progress indicators for composables. */
public final class Indicators {
    private Indicators() {
    }

    /**
     * The loading spinner (UiHelpers2.bindLottieCache): color 0 with changed bit 0 clear takes the
     * theme's accent colour.
     */
    public static void spinner(int changed, long color, GroupComposer composer, Key modifier) {
        UiHelpers2.bindLottieCache(changed, color, composer, modifier);
    }
}
