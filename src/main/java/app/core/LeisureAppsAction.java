package app.core;

/**
 * The usage breaker sheet's leisure apps row (kind 2): opens the leisure apps picker; while the
 * feature is off ({@code enabled} false) it turns it on first.
 */
public final class LeisureAppsAction implements ButtonClickListener {
    public final boolean enabled;
    public final UsageBreakerViewModel viewModel;
    public final int kind;

    public LeisureAppsAction(boolean enabled, UsageBreakerViewModel viewModel, int kind) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        if (!enabled) {
            viewModel.setEnabled(true);
        }
        viewModel.pickLeisureApps();
        return UnitValue.INSTANCE;
    }
}
