package app.core;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * androidx's AccessibilityDelegateCompat, optionally around a view's original delegate.
 */
public class DelegateWrapper extends AccessibilityDelegateCompat {
    public DelegateWrapper() {
        super();
    }

    public DelegateWrapper(View.AccessibilityDelegate originalDelegate) {
        super(originalDelegate);
    }
}
