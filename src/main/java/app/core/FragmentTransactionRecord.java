package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** One fragment transaction over a screen ({@link FragmentRegistry}), built and then committed. */
public final class FragmentTransactionRecord {
    private final FragmentRegistry registry;
    private final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentRegistry registry) {
        this.registry = registry;
        this.transaction = registry.manager.beginTransaction();
    }

    /** Adds a new fragment of fragmentClass with args into the screen's container, under tag. */
    @SuppressWarnings("unchecked")
    public FragmentTransactionRecord add(Class fragmentClass, Bundle args, String tag) {
        transaction.add(registry.containerId, (Class<? extends Fragment>) fragmentClass, args, tag);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
