// Stand-in for androidx.credentials (Credential Manager), which is not served here: only the
// members this project calls.
package androidx.credentials.exceptions;

/** No credential provider is set up on the device or in the app's dependencies. */
public final class GetCredentialProviderConfigurationException extends GetCredentialException {
    public static final String TYPE =
            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION";

    public GetCredentialProviderConfigurationException(CharSequence errorMessage) {
        super(TYPE, errorMessage);
    }
}
