package app.core;

/**
 * The launcher's integration with the Sesame search app: the key the launcher is known by to
 * Sesame, and whether the integration is on.
 */
public class SesameIntegration {
    public final String integrationKey;
    public boolean enabled;

    public SesameIntegration(String integrationKey) {
        this.integrationKey = integrationKey;
    }
}
