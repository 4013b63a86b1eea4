package dralalio.launcher.backend.account.model;

/**
 * The account server's answer to a sign-in (held by AuthenticatedContinuation's frame).
 */
public final class AuthenticationResponse {
}
