package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dralalio.launcher.R;

import org.koin.core.context.GlobalContext;

/**
 * The onboarding screener over the home screen: what the user wants most from the launcher (less
 * clutter, more productivity, a prettier phone). Continue hands the answer to
 * {@link ValuePropScreenerController#submit}; Skip hands none.
 */
public final class ValuePropScreenerFragment extends DialogFragment {
    private int choice = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        CharSequence[] items = {getText(R.string.value_prop_screener_declutter), getText(R.string.value_prop_screener_productivity),
                getText(R.string.value_prop_screener_prettier)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.value_prop_screener_title)
                .setSingleChoiceItems(items, choice, (dialog, which) -> choice = which)
                .setPositiveButton(R.string.button_continue, (dialog, which) -> controller().submit(choice))
                .setNegativeButton(R.string.button_skip, (dialog, which) -> controller().submit(-1))
                .create();
    }

    private static ValuePropScreenerController controller() {
        return (ValuePropScreenerController) GlobalContext.INSTANCE.get()
                .get(ServiceLocator.keyOf(ValuePropScreenerController.class), null, null);
    }
}
