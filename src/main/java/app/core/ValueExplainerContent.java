package app.core;

import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.dash.DashMediaSource;

import dralalio.launcher.onboarding.value_explainer.ValueExplainerConfig;

import java.util.List;

import kotlin.Unit;

/**
 * The value explainer's content (ValueExplainerFragment.renderContent): the explainer with one
 * scene per start time in dots over backgroundColor (a packed colour); it plays the config's
 * video on the explainer's surface while the fragment's view is started, and when the explainer
 * finishes the fragment's flow moves on (onEnterScreen).
 */
public final class ValueExplainerContent implements CoroutineFunction {
    private final List dots;
    private final long backgroundColor;
    private final ValueExplainerFragment fragment;
    private final ValueExplainerConfig config;

    public ValueExplainerContent(List dots, long backgroundColor, ValueExplainerFragment fragment,
            ValueExplainerConfig config) {
        this.dots = dots;
        this.backgroundColor = backgroundColor;
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        GroupComposer composer = (GroupComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Action onPlayer = surfaceView -> {
                PlayerConfig playerConfig = (PlayerConfig) fragment.dispatcherLazy.getValue();
                MediaDataSources dataSources = (MediaDataSources) fragment.stateLazy.getValue();
                LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
                String url = config.videoUrl != null ? config.videoUrl : "";
                return new AudioFocusHolder(new DashMediaSource.Factory(dataSources.getDataSourceFactory()), url,
                        (SurfaceView) surfaceView, viewOwner.getLifecycle(), LifecycleOwnerKt.getLifecycleScope(viewOwner),
                        null, false, false, playerConfig.getRenderersFactory(), playerConfig.getLoadControl(),
                        playerConfig.getBandwidthMeter());
            };
            Factory onFinished = () -> {
                fragment.onEnterScreen();
                return Unit.INSTANCE;
            };
            ExplainerTimings.ExplainerContent(dots, backgroundColor, onPlayer, onFinished, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
