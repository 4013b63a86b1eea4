package app.core;

import androidx.lifecycle.LifecycleOwnerKt;

/** Coroutine scopes of lifecycle owners (AndroidX lifecycle's lifecycleScope). */
public final class ValueRecord {
    private ValueRecord() {
    }

    /** The scope of host's lifecycle, cancelled when it is destroyed. */
    public static HostScope create(FragmentHost host) {
        return new HostScope(LifecycleOwnerKt.getLifecycleScope(host));
    }
}
