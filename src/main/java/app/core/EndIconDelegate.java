package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The behaviour of a text field's end icon (as Material's EndIconDelegate): its icon, listeners
 * and how it follows the field's EditText.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final EndIconLayout endLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    protected EndIconDelegate(EndIconLayout layout) {
        this.textInputLayout = layout.textInputLayout;
        this.endLayout = layout;
        this.context = layout.getContext();
        this.endIconView = layout.endIconView;
    }

    /** Drawable resource of the icon. */
    public abstract int getDropdownIconRes();

    /** String resource describing the icon. */
    public abstract int getEndIconContentDescription();

    public abstract View.OnClickListener getOnIconClickListener();

    /** Focus listener for the EditText, or null. */
    public abstract View.OnFocusChangeListener getOnFocusChangeListener();

    public abstract AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener();

    /** Whether the icon shows with the given box background mode. */
    public abstract boolean isEndIconVisible(int boxBackgroundMode);

    /** Whether the icon is in its checked (open) state. */
    public abstract boolean isPopupOpen();

    public abstract void onAccessibilityEvent(AccessibilityEvent event);

    /** Called after the EditText's text changed. */
    public abstract void onEndIconRefresh();

    public abstract void onInitializeAccessibilityNodeInfo(NodeInfoWrapper nodeInfo);

    /** Builds the icon's animators; called once the delegate is set up. */
    public abstract void setUpAnimators();

    /** Called when the layout's EditText is attached or changes (null on detach). */
    public abstract void setUpEditText(EditText editText);

    /** Removes the listeners set on the EditText. */
    public abstract void clearListeners();
}
