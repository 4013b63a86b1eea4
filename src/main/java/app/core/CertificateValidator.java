/*
 * Contract that takes an X.509 certificate and returns one as the check's result.
 */
package app.core;

import java.security.cert.X509Certificate;

public interface CertificateValidator {

    X509Certificate validate(X509Certificate certificate);
}
