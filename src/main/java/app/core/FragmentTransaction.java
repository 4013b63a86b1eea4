package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** A transaction on a fragment manager's fragments (androidx' FragmentTransaction, begun on it). */
public final class FragmentTransaction {
    private final androidx.fragment.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    /** Adds a new fragment of {@code fragmentClass} with {@code args} under {@code tag}, without a container view. */
    public FragmentTransaction add(Class<? extends Fragment> fragmentClass, Bundle args, String tag) {
        transaction.add(fragmentClass, args, tag);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
