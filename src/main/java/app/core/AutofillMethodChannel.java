package app.core;

/** Hears of the failure of a credential request. */
public interface AutofillMethodChannel extends Delegate {
    /** Called with the GetCredentialException the request failed with. */
    void onCredentialError(Object error);
}
