package app.core;

import java.io.IOException;

/** Registration token errors: each is thrown as an IOException carrying the error text. */
public final class RegistrationErrors {
    private RegistrationErrors() {
    }

    public static void report(String error) throws IOException {
        throw new IOException(error);
    }
}
