// Stand-in for a Google Play services measurement internal, which is not available to this
// build: the I/O failure raised when a stored file is missing, after which the fallback is read.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzaeh extends IOException {
    public zzaeh(String message) {
        super(message);
    }
}
