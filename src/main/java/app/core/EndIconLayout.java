package app.core;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a text field (as Material's EndCompoundLayout): the end icon, the delegate that
 * drives it, and the EditText it follows.
 */
public class EndIconLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    /** Tells the delegate of each text change of the EditText. */
    public final TextWatcherImpl textWatcher;
    /** The EditText followed, or null. */
    public EditText textView;
    public EndIconDelegate delegate;

    public EndIconLayout(TextInputLayout textInputLayout) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        this.endIconView = new CheckableImageButton(getContext());
        addView(this.endIconView);
        this.textWatcher = new TextWatcherImpl(this);
    }

    public EndIconDelegate getDelegate() {
        return this.delegate;
    }

    /** Gives the EditText the delegate's focus listener, if it has one. */
    public void onEditTextAttached(EndIconDelegate delegate) {
        if (this.textView != null && delegate.getOnFocusChangeListener() != null) {
            this.textView.setOnFocusChangeListener(delegate.getOnFocusChangeListener());
        }
    }
}
