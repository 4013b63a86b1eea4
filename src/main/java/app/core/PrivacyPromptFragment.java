package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dralalio.launcher.R;
import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

import org.koin.core.context.GlobalContext;

/**
 * The onboarding privacy prompt over the home screen: the user picks whether the functional and the
 * marketing analytics are allowed, and Continue stores the choice
 * ({@link PrivacyPromptController#savePreferences}), which accepting the terms applies (ClickDispatcher
 * 3). It can't be dismissed otherwise.
 */
public final class PrivacyPromptFragment extends DialogFragment {
    private final boolean[] choices = {true, true};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        CharSequence[] items = {getText(R.string.privacy_prompt_email_address), getText(R.string.privacy_prompt_user_data)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_prompt_title)
                .setMultiChoiceItems(items, choices, (dialog, which, isChecked) -> choices[which] = isChecked)
                .setPositiveButton(R.string.button_continue, (dialog, which) -> {
                    PrivacyPromptController controller = (PrivacyPromptController) GlobalContext.INSTANCE.get()
                            .get(ServiceLocator.keyOf(PrivacyPromptController.class), null, null);
                    controller.savePreferences(new OnboardingAnalyticsPreferences(choices[0], choices[1]));
                })
                .create();
    }
}
