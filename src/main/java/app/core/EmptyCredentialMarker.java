/*
 * Declares a CredentialCallback that adds no members of its own.
 */
package app.core;

public final class EmptyCredentialMarker implements CredentialCallback {
}
