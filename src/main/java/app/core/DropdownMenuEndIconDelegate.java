/*
 * Drives an end icon that opens and closes the dropdown of an AutoCompleteTextView, keeping a
 * popupOpen flag, fading the icon with two animators and adjusting to accessibility services.
 * setUpAnimators has to run first, since it creates the animators used by setPopupOpen and fetches
 * the AccessibilityManager read by setUpEditText, onEndIconRefresh and onAccessibilityEvent.
 * setUpEditText then stores the text view that toggleDropdown and the accessibility methods act
 * on, and clearListeners removes the touch and dismiss listeners it installed. An
 * accessibility-driven toggle sets touchPending with a timestamp, so a second toggle arriving
 * within 300 ms is swallowed once instead of undoing it.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import dralalio.launcher.R;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public final ViewClickListener clickListener;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final ViewFocusListener focusChangeListener;
    public final TimeInterpolator interpolator;
    /**
     * Starts at Long.MAX_VALUE so the elapsed time in toggleDropdown is negative until a real time
     * is stored, which clears any pending flag.
     */
    public long lastTouchTime;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public boolean popupOpen;
    public boolean touchDismissed;
    public final AccessibilityStateListener touchExplorationListener;
    /**
     * Set right after an accessibility-driven toggle; the next toggleDropdown within 300 ms
     * consumes it and does nothing else.
     */
    public boolean touchPending;
    public AccessibilityManager accessibilityManager;
    public AutoCompleteTextView autoCompleteTextView;

    public DropdownMenuEndIconDelegate(EndIconLayout layout) {
        super(layout);
        this.clickListener = new ViewClickListener(2, this);
        this.focusChangeListener = new ViewFocusListener(2, this);
        this.touchExplorationListener = new AccessibilityStateListener(this);
        this.lastTouchTime = Long.MAX_VALUE;
        this.fadeInDuration = LinearSource.resolveDuration(layout.getContext(), R.attr.motionDurationShort3, 67);
        this.fadeOutDuration = LinearSource.resolveDuration(layout.getContext(), R.attr.motionDurationShort3, 50);
        this.interpolator = LinearSource.resolveInterpolator(layout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationInterpolators.LINEAR);
    }

    /**
     * Acts only when the state changes; both opening and closing cancel the fade-in and start the
     * fade-out, and both animators must already exist.
     */
    public final void setPopupOpen(boolean z) {
        if (this.popupOpen != z) {
            this.popupOpen = z;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // A touch that happened more than 300 ms ago no longer suppresses the toggle.
        long uptimeMillis = SystemClock.uptimeMillis() - this.lastTouchTime;
        // Example: a toggle recorded at 1000 ms followed by one at 1200 ms gives 200, so the
        // pending flag holds and the second call returns early; at 1400 ms the gap is 400, the
        // flag is cleared and the popup toggles.
        if (uptimeMillis < 0 || uptimeMillis > 300) {
            this.touchPending = false;
        }
        if (this.touchPending) {
            this.touchPending = false;
            return;
        }
        setPopupOpen(!this.popupOpen);
        // Opening requests focus before showing the list; closing just dismisses it.
        if (this.popupOpen) {
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
        } else {
            this.autoCompleteTextView.dismissDropDown();
        }
    }

    @Override
    public final int getDropdownIconRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final int getEndIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return this.touchExplorationListener;
    }

    @Override
    public final boolean isEndIconVisible(int i) {
        // The icon is shown for every mode except 0.
        return i != 0;
    }

    @Override
    public final boolean isPopupOpen() {
        return this.popupOpen;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Handles only non-editable fields (input type 0) while accessibility is on: a view click
        // (type 1) always toggles, and a focus or accessibility-focus event (types 8 and 32768)
        // toggles only when the flag says open but the popup is not showing.
        if (this.accessibilityManager.isEnabled() && this.autoCompleteTextView.getInputType() == 0) {
            // The popup is marked open but no longer shows after focus or selection events.
            boolean popupHidden = (accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8)
                    && this.popupOpen && !this.autoCompleteTextView.isPopupShowing();
            if (accessibilityEvent.getEventType() == 1 || popupHidden) {
                toggleDropdown();
                // Marks the toggle just made so a click that follows within 300 ms does not
                // reverse it.
                this.touchPending = true;
                this.lastTouchTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public final void onEndIconRefresh() {
        boolean isTouchExplorationEnabled = this.accessibilityManager.isTouchExplorationEnabled();
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        // With touch exploration on, an editable field loses its dropdown unless the end icon
        // holds focus; follow-up work is then posted to the text view's queue.
        if (isTouchExplorationEnabled && autoCompleteTextView.getInputType() != 0 && !this.endIconView.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new ViewTask(24, this));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // A non-editable field is reported to accessibility services with the Spinner class name,
        // and any hint text shown is cleared from the node.
        if (this.autoCompleteTextView.getInputType() == 0) {
            nodeInfo.setClassName(Spinner.class.getName());
        }
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    public final void setUpAnimators() {
        // Fade-in runs 0 to 1 and fade-out 1 to 0 with the same interpolator; only the fade-out
        // gets an end listener.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.interpolator;
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration(this.fadeInDuration);
        ofFloat.addUpdateListener(new AnimatorUpdateCallback(3, this));
        this.fadeInAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setInterpolator(timeInterpolator);
        ofFloat2.setDuration(this.fadeOutDuration);
        ofFloat2.addUpdateListener(new AnimatorUpdateCallback(3, this));
        this.fadeOutAnimator = ofFloat2;
        ofFloat2.addListener(new AnimatorCallback(5, this));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void setUpEditText(EditText editText) {
        // Any other EditText is reported and left unattached, so autoCompleteTextView stays as it
        // was.
        if (!(editText instanceof AutoCompleteTextView)) {
            Failures.report("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            return;
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new ViewTouchListener(1, this));
        this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
        this.autoCompleteTextView.setThreshold(0);
        this.textInputLayout.setErrorIconDrawable(null);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, hiding the icon from touch exploration when
        // the field is not editable.
        if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            endIconView.setImportantForAccessibility(2);
        }
        this.textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void clearListeners() {
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        // Null when setUpEditText never accepted a text view.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }
}
