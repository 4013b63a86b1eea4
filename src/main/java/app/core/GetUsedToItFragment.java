package app.core;

/**
 * The onboarding "get used to it" screen (tag "onboarding_get_used_to_it"): its chart of how the
 * launcher comes to feel familiar ({@link ChartLayout#drawChart}, drawn by {@link ShapeRenderer}).
 */
public class GetUsedToItFragment extends ComposeFragment {
    /** The chart's modifier, whose drawer the chart's canvas sets. */
    private final Cursor chart = new Cursor();

    @Override
    public void onEnterScreen() {
        this.screenEntered = true;
        finishScreen(0);
    }

    @Override
    public void renderContent(int param, GroupComposer composer) {
        ChartLayout.drawChart(chart, (ComposeContext) composer, param);
    }
}
