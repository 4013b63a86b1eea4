package app.core;

import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

import org.koin.core.context.GlobalContext;

/**
 * The onboarding "get used to it" screen (tag "onboarding_get_used_to_it"): its chart of how the
 * launcher comes to feel familiar ({@link ChartLayout#drawChart}, drawn by {@link ShapeRenderer}).
 * A tap moves on: in the onboarding the chart's task ends ({@link ActivityHolder}'s listener) and
 * its follow-up fades the chart out (OnboardingActions 4); opened on its own (secret command
 * "getusedtoit") it fades out itself.
 */
public class GetUsedToItFragment extends ComposeFragment {
    /** The chart's modifier, whose drawer the chart's canvas sets. */
    private final Cursor chart = new Cursor();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(requireContext().getColor(R.color.first_start_background));
        view.setOnClickListener(v -> onEnterScreen());
    }

    @Override
    public void onEnterScreen() {
        this.screenEntered = true;
        Listener listener = ((ActivityHolder) GlobalContext.INSTANCE.get().get(TypeKeys.of(ActivityHolder.class), null, null)).value;
        if (listener == null || !listener.handle()) {
            finishScreen(0);
        }
    }

    @Override
    public void renderContent(int param, GroupComposer composer) {
        ChartLayout.drawChart(chart, (ComposeContext) composer, param);
    }
}
