package dralalio.launcher.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

import javax.inject.Provider;

/**
 * A tip card floating over the screen during onboarding: its text, a close button and an action
 * button. {@link #screenName} names it in the interaction logs.
 */
public class FloatingTipView extends LinearLayout {
    /** The state of the floating tips: 0 when none is shown. */
    public static int tipState;

    /** The name the tip is logged under, or null. */
    public String screenName;

    private final TextView textView;
    private final ImageButton closeButton;
    private final Button actionButton;

    public FloatingTipView(Context context) {
        this(context, null);
    }

    public FloatingTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.box_sheet);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setContentDescription(context.getText(R.string.button_close));
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        textView = new TextView(context);
        textView.setText(R.string.highlight_favorites_tip);
        addView(textView);
        actionButton = new Button(context);
        actionButton.setText(R.string.button_got_it);
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        tipState = 1;
    }

    /** Runs onClose when the close button is tapped. */
    public void setOnCloseClick(Provider<?> onClose) {
        closeButton.setOnClickListener(v -> onClose.get());
    }

    /** Runs onButton when the action button is tapped. */
    public void setOnButtonClick(Provider<?> onButton) {
        actionButton.setOnClickListener(v -> onButton.get());
    }
}
