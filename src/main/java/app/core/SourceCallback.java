package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.R;

/**
 * Fills a sheet shown through a {@link ValueSource}. Kind 10 is the "change settings" sheet of
 * the broken-notifications help (the same sheet as SwitchLambda case 10): one button opens the
 * battery optimisation settings, the other the launcher's app settings, where autostart is
 * allowed.
 */
public final class SourceCallback implements ActionFunction {
    public final int kind;
    public final ValueSource source;
    public final Context context;

    public SourceCallback(int kind, ValueSource source, Context context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public Object invoke(Object target) {
        HelpDialogSection sheet = (HelpDialogSection) target;
        Context sheetContext = sheet.context;
        sheet.setTitle(sheetContext.getText(R.string.button_change_settings), null);
        Intent battery = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        Intent autostart = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.getPackageName(), null));
        HelpDialogSection.setPrimaryButton(sheet, sheetContext.getText(R.string.dialog_notifications_broken_button_battery),
            null, new OpenSettings(battery), 2);
        HelpDialogSection.setSecondaryButton(sheet, sheetContext.getText(R.string.dialog_notifications_broken_button_autostart),
            new OpenSettings(autostart), 0);
        return kotlin.Unit.INSTANCE;
    }

    /** A sheet button that opens a settings screen from the pressed button. */
    private final class OpenSettings implements ButtonClickListener {
        private final Intent intent;

        OpenSettings(Intent intent) {
            this.intent = intent;
        }

        @Override
        public Object invoke(Object sheet, Object view, Object completion) {
            ConsentSource.importTheme(intent, context, (View) view);
            return kotlin.Unit.INSTANCE;
        }
    }
}
