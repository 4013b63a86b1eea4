/*
 * Keeps the shared EndIconLayout's text watcher attached to whichever EditText the given
 * TextInputLayout currently holds. bindEditText does nothing when that EditText is unchanged.
 * Otherwise it detaches from the old view, attaches to the new one, then hands the view to the
 * delegate and notifies the helper, in that order.
 */
package app.core;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches one TextInputLayout's EditText for the shared EndIconLayout, and moves the text watcher
 * and delegate over when that EditText changes.
 */
public final class EditTextBinder
{

    public final EndIconLayout helper;

    public EditTextBinder( EndIconLayout helper )
    {
        super();
        this.helper = helper;
    }

    public final void bindEditText( TextInputLayout inputLayout )
    {
        EndIconLayout helper = this.helper;
        TextWatcherImpl textWatcher = helper.textWatcher;

        if ( helper.textView != inputLayout.getEditText() )
        {
            TextView textView = helper.textView;
            if ( textView != null )
            {
                textView.removeTextChangedListener( textWatcher );
                // The focus listener is cleared only when it is the delegate's own, so a listener
                // set elsewhere stays in place.
                if ( helper.textView.getOnFocusChangeListener() == helper.getDelegate().getOnFocusChangeListener() )
                {
                    helper.textView.setOnFocusChangeListener( null );
                }
            }
            EditText editText = inputLayout.getEditText();
            helper.textView = editText;
            // A null EditText gets no watcher, yet the delegate calls below still run with the
            // null view.
            if ( editText != null )
            {
                editText.addTextChangedListener( textWatcher );
            }
            helper.getDelegate().setUpEditText( helper.textView );
            helper.onEditTextAttached( helper.getDelegate() );
        }
    }
}
