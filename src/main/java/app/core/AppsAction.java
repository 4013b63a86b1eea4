package app.core;

import java.util.ArrayList;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

/**
 * Handlers of the Features screen, by kind: 0 the add-widget entry (it leads back to home, whose
 * widget picker opens there: {@link HomeWidgets#pick}), 1 the Usage Breaker switch (it needs the
 * usage access; turned on, it says so and opens its sheet), 2 the music apps entry (the media
 * section's apps have no sheet in this build, so its click is not handled).
 */
public final class AppsAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;
    public final int kind;

    public AppsAction(FeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        return kind != 1 || FeatureGates.requireUsageAccess(screen, pref.key, checked, this::showEnabled);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        if (kind == 0) {
            screen.context.startActivity(new android.content.Intent(screen.context, HomeActivity.class).putExtra(HomeWidgets.ADD_WIDGET, true));
        }
        return kind == 0;
    }

    /**
     * The Usage Breaker turned on says so (SchemaMigration 23); its OK opens the Usage Breaker's
     * sheet (ActionDispatcher3 10): its preview, the leisure apps it pauses and its switch.
     */
    private void showEnabled() {
        if (!(screen.context instanceof SettingsActivity)) {
            return;
        }
        SettingsActivity activity = (SettingsActivity) screen.context;
        AlertDialogHost enabled = new AlertDialogHost(new DialogHost(), activity, new AnimationFactory());
        new SchemaMigration(23).invoke(enabled);
        DialogPresenter.INSTANCE.show(activity, enabled, screen.request, result -> {
            if (result == 0) {
                UsageBreakerViewModel viewModel = new UsageBreakerViewModel(new UsageBreakerFeature(screen.prefsReader), new ArrayList<>(), null);
                BottomSheetBuilder sheet = new BottomSheetBuilder(activity);
                new ActionDispatcher3(10, viewModel).invoke(sheet);
                SheetDialogs.show(activity, sheet, screen.request);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
