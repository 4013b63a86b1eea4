/*
 * A TextWatcher whose only work is after an edit: it asks the layout's current end-icon delegate
 * to refresh. The two earlier callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** Tells an {@link EndIconLayout}'s delegate when the text of its EditText has changed. */
public final class TextWatcherImpl implements TextWatcher {
    public final EndIconLayout layout;

    public TextWatcherImpl(EndIconLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delegate is read from the layout on each change rather than kept, so the one set at
        // that moment is refreshed; with none set, nothing happens.
        EndIconDelegate delegate = this.layout.getDelegate();
        if (delegate != null) {
            delegate.onEndIconRefresh();
        }
    }
}
