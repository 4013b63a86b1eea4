// Stand-in for androidx.credentials (Credential Manager), which is not served here: only the
// members this project calls.
package androidx.credentials.exceptions;

/** A failure to get a credential, with the type naming its kind. */
public abstract class GetCredentialException extends Exception {
    private final String type;

    public GetCredentialException(String type, CharSequence errorMessage) {
        super(errorMessage != null ? errorMessage.toString() : null);
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
