package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

/** The rows of the privacy dialog. */
public final class PrivacyOptions {
    private PrivacyOptions() {
    }

    /** The switch of the optional (marketing) analytics, on when enabled; toggling it runs setter. */
    public static void addSwitch(DialogScope scope, boolean enabled, FlagSetter setter) {
        Context context = scope.context;
        DialogScope.addSwitch(scope, "dralalio.launcher.key.MARKETING_ANALYTICS_ENABLED",
                context.getText(R.string.privacy_optional_analytics_title),
                context.getText(R.string.privacy_optional_analytics_description), null, new ToggleHandler(0, setter), enabled, 0);
    }

    /** A row for each thing collected; with selectable set they can be picked, else they only inform. */
    public static void addConsentItems(DialogScope scope, List<ConsentOption> options, boolean selectable) {
        Context context = scope.context;
        for (ConsentOption option : options) {
            DialogScope.addItem(scope, option, context.getText(option.titleRes), context.getText(option.descriptionRes), null,
                    null, !selectable, 0);
        }
    }
}
