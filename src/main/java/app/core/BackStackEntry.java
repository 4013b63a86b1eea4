package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction on a screen's fragment manager, built step by step and then
 * committed.
 */
public final class BackStackEntry {
    public final FragmentManager manager;
    private final FragmentTransaction transaction;

    public BackStackEntry(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Adds a new fragment of class fragmentClass with args, under tag (may be null). */
    @SuppressWarnings("unchecked")
    public BackStackEntry add(Class fragmentClass, Bundle args, String tag) {
        transaction.add((Class<? extends Fragment>) fragmentClass, args, tag);
        return this;
    }

    /** Puts the transaction on the back stack, so Back reverts it. */
    public BackStackEntry addToBackStack() {
        transaction.addToBackStack(null);
        return this;
    }

    /** Schedules the transaction; returns its back stack id, or -1 when not on the back stack. */
    public int commit() {
        return transaction.commit();
    }
}
