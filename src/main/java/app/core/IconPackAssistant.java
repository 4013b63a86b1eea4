package app.core;

/**
 * The icon assistant of an installed icon pack: the pack chosen ({@link #selectedPack}, an {@link
 * IconPackInfo}), where its icons are loaded from, the assistant's switches ({@link #featureFlags},
 * a {@link FeatureFlagsImpl}) and the texts of its on/off switch; as the {@link TextInfo} of the
 * "apply icon pack" preview, it shows the switch's summary.
 */
public final class IconPackAssistant extends TextInfo implements IconPackPreview {
    public final Object selectedPack;
    public final IconPackLoader loader;
    public final FeatureFlags featureFlags;
    public final CharSequence toggleTitle;
    public final CharSequence toggleSummary;

    public IconPackAssistant(Object selectedPack, IconPackLoader loader, FeatureFlags featureFlags, CharSequence toggleTitle,
            CharSequence toggleSummary) {
        super(toggleSummary);
        this.selectedPack = selectedPack;
        this.loader = loader;
        this.featureFlags = featureFlags;
        this.toggleTitle = toggleTitle;
        this.toggleSummary = toggleSummary;
    }

    @Override
    public IconPackLoader getLoader() {
        return loader;
    }
}
