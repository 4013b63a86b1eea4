/*
 * Stand-in for Material Components' MaterialCheckable (com.google.android.material:material):
 * every served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link.
 * Only what the launcher's code uses is declared.
 */
package com.google.android.material.internal;

/** A view that can be checked, telling a listener of each change. */
public interface MaterialCheckable<T> {
    /** Hears of the checked state of a checkable changing. */
    interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C checkable, boolean isChecked);
    }
}
