package app.core;

/** Marks a receiver of credential request results. */
public interface CredentialCallback {
}
