package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dralalio.launcher.R;

import org.koin.core.context.GlobalContext;

/**
 * The onboarding value-prop screener (tag "onboarding_value_prop_screener"): its content is
 * OnboardingOptions.ValuePropScreener, composed by a {@link ScreenerComposer} over the whole
 * home screen. Continuing with a choice ends the screener's START task, whose follow-up fades it
 * out (OnboardingActions 16); opened on its own (secret command "screener") it fades out itself.
 */
public class ValuePropScreenerFragment extends BaseFragment {
    public ValuePropScreenerFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.material24);
        column.setPadding(padding, padding, padding, padding);
        column.setBackgroundColor(requireContext().getColor(R.color.first_start_background));
        // Home underneath takes no touches while the screener is shown.
        column.setClickable(true);
        Action onContinue = choice -> {
            Listener listener = ((ValuePropScreenerController) GlobalContext.INSTANCE.get()
                    .get(TypeKeys.of(ValuePropScreenerController.class), null, null)).listener;
            if (listener == null || !listener.handle()) {
                fadeOut(R.anim.fade_out_fragment);
            }
            return UnitValue.INSTANCE;
        };
        new ScreenerComposer(column, composer -> {
            OnboardingOptions.ValuePropScreener(1, onContinue, (Composer) composer, DefaultModifier.INSTANCE);
            return UnitValue.INSTANCE;
        }).compose();
        return column;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added without a container, the screener goes over the activity's whole content.
        if (view.getParent() == null) {
            ((ViewGroup) requireActivity().findViewById(android.R.id.content)).addView(view);
        }
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && view.getParent() == requireActivity().findViewById(android.R.id.content)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        super.onDestroyView();
    }
}
