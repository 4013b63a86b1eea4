// Stand-in for a Google Play services measurement internal, which is not available to this
// build: the I/O failure that a config or file fetch must not retry.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzsg extends IOException {
    public zzsg(String message) {
        super(message);
    }
}
