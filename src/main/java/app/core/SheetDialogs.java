package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Shows a {@link DialogScope} sheet as a dialog: its title, its options (a pick runs the option's
 * action and selects it; a locked one offers Pro) or else its subtitle, its main and second buttons
 * (a sheet about a Pro feature without a main button offers Pro; one laying out its own buttons
 * shows the first; a bottom sheet's main button), and its cancel and link buttons. A sheet with
 * switches shows its texts, its rows and the buttons among its blocks in a column of its own.
 */
public final class SheetDialogs {
    private SheetDialogs() {
    }

    /** Shows scope over context; button actions run in screenScope on the main thread. */
    public static AlertDialog show(Context context, DialogScope scope, CoroutineScope screenScope) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(scope.title);
        AlertDialog[] shown = new AlertDialog[1];
        if (scope.options.stream().anyMatch(option -> option.isSwitch) || scope.blocks.stream().anyMatch(block -> block instanceof BottomSheetBuilder.FeatureToggle)) {
            builder.setView(form(context, scope, screenScope, shown));
        } else if (scope.options.isEmpty()) {
            builder.setMessage(scope.subtitle);
        } else {
            CharSequence[] titles = new CharSequence[scope.options.size()];
            for (int i = 0; i < titles.length; i++) {
                DialogScope.Option row = scope.options.get(i);
                titles[i] = row.description == null ? row.title : row.title + "\n" + row.description;
            }
            builder.setItems(titles, (dialog, which) -> {
                DialogScope.Option option = scope.options.get(which);
                // A locked row (a Pro feature) offers Pro instead, unless the user has it.
                if (option.locked && !isPro()) {
                    new ProPurchaseService(context).showUpgrade(option.key, 1);
                    return;
                }
                if (option.action instanceof ButtonClickListener) {
                    run((ButtonClickListener) option.action, dialog, screenScope);
                } else if (option.action instanceof CoroutineFunction) {
                    // A row acting on the sheet (LambdaDispatcher 9: share the backup) gets it and its view.
                    ((CoroutineFunction) option.action).invoke(new ColorGridItem(context), null);
                }
                scope.select(option.key);
            });
        }
        if (scope.primaryButton != null) {
            HelpDialogSection.Button primary = scope.primaryButton;
            builder.setPositiveButton(primary.text, (dialog, which) -> run(primary.action, dialog, screenScope));
        } else if (scope.proFeature) {
            // A sheet about a Pro feature offers Pro.
            builder.setPositiveButton(R.string.button_get_pro, (dialog, which) -> new ProPurchaseService(context).openProScreen());
        } else if (scope.manualButtons) {
            // A sheet that lays out its own buttons (the invite dialog) has the first at its foot;
            // its action gets the sheet (a ColorGridItem over context).
            for (Object block : scope.blocks) {
                if (block instanceof HelpDialogSection.Button) {
                    HelpDialogSection.Button button = (HelpDialogSection.Button) block;
                    builder.setPositiveButton(button.text, (dialog, which) -> run(button.action, new ColorGridItem(context), screenScope));
                    break;
                }
            }
        }
        if (scope instanceof BottomSheetBuilder && ((BottomSheetBuilder) scope).positiveText != null) {
            BottomSheetBuilder sheet = (BottomSheetBuilder) scope;
            builder.setPositiveButton(sheet.positiveText, (dialog, which) -> run(sheet.positiveAction, dialog, screenScope));
        }
        if (scope.secondaryButton != null && scope.cancelText == null) {
            HelpDialogSection.Button secondary = scope.secondaryButton;
            builder.setNegativeButton(secondary.text, (dialog, which) -> run(secondary.action, dialog, screenScope));
        }
        builder.setCancelable(scope.cancelable);
        if (scope.cancelText != null) {
            builder.setNegativeButton(scope.cancelText, (dialog, which) -> run(scope.cancelAction, dialog, screenScope));
        }
        if (scope.linkText != null) {
            builder.setNeutralButton(scope.linkText, (dialog, which) -> run(scope.linkAction, dialog, screenScope));
        }
        return shown[0] = builder.show();
    }

    /**
     * The column of a sheet with switches: its texts, its feature's switch, its rows (a switch tells
     * its action each new state; a row with a button's action runs it; the others only inform) and
     * the buttons among its blocks (a tap runs the button's action and closes the sheet).
     */
    private static View form(Context context, DialogScope scope, CoroutineScope screenScope, AlertDialog[] shown) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding / 2, padding, 0);
        for (Object block : scope.blocks) {
            if (block instanceof DialogScope.Body) {
                TextView text = new TextView(context);
                text.setText(((DialogScope.Body) block).text);
                column.addView(text);
            }
        }
        for (Object block : scope.blocks) {
            if (block instanceof BottomSheetBuilder.FeatureToggle) {
                // The feature's own switch (the Usage Breaker's, ToggleTask): flipped, it is turned to the new state.
                BottomSheetBuilder.FeatureToggle toggle = (BottomSheetBuilder.FeatureToggle) block;
                Switch row = new Switch(context);
                row.setText(scope.title);
                row.setChecked(((UsageBreakerFeature) toggle.feature).getState().enabled);
                row.setOnCheckedChangeListener((view, checked) -> CoroutineLauncher.launch(screenScope, Dispatchers.getMain(), 0,
                        (launched, continuation) -> toggle.onToggle.invoke(checked, continuation), 2));
                column.addView(row);
            }
        }
        for (DialogScope.Option option : scope.options) {
            TextView row = option.isSwitch ? new Switch(context) : new TextView(context);
            row.setText(option.description == null ? option.title : option.title + "\n" + option.description);
            row.setPadding(0, padding / 2, 0, padding / 2);
            if (option.isSwitch) {
                ((Switch) row).setChecked(option.selected);
                ((Switch) row).setOnCheckedChangeListener((view, checked) -> {
                    option.selected = checked;
                    ((Action) option.action).invoke(checked);
                });
            } else if (option.action instanceof ButtonClickListener) {
                row.setOnClickListener(clicked -> run((ButtonClickListener) option.action, shown[0], screenScope));
            }
            column.addView(row);
        }
        for (Object block : scope.blocks) {
            if (block instanceof HelpDialogSection.Button) {
                HelpDialogSection.Button button = (HelpDialogSection.Button) block;
                Button view = new Button(context);
                view.setText(button.text);
                view.setOnClickListener(clicked -> {
                    run(button.action, shown[0], screenScope);
                    shown[0].dismiss();
                });
                column.addView(view);
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return scroll;
    }

    /** Whether the user has Pro (the Pro status the graph holds; without one, not). */
    private static boolean isPro() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        SettingsSource settings = koin == null ? null : (SettingsSource) koin.getOrNull(ServiceLocator.keyOf(SettingsSource.class), null, null);
        return settings != null && settings.currentState().isPro;
    }

    /** Runs a button's suspend action (dialog, the dialog's view) in screenScope; nothing for none. */
    private static void run(ButtonClickListener action, Object dialog, CoroutineScope screenScope) {
        if (action != null) {
            View view = dialog instanceof Dialog ? ((Dialog) dialog).getWindow().getDecorView() : null;
            CoroutineLauncher.launch(screenScope, Dispatchers.getMain(), 0,
                    (scope, continuation) -> action.invoke(dialog, view, continuation), 2);
        }
    }
}
