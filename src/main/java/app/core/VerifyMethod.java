package app.core;

/**
 * The ways an account can be verified; they are the keys of the method choices (DispatchLambda
 * 23).
 */
public enum VerifyMethod {
    GOOGLE,
    EMAIL
}
