/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): there is no Sesame app to talk to in this build, so a request to change the
 * integration state is answered at once as not done, and a search finds nothing.
 */
package ninja.sesame.lib.bridge.v1;

/** The launcher's side of the Sesame bridge. */
public final class SesameFrontend {
    private SesameFrontend() {
    }

    /** Told whether a request to change the integration state went through. */
    public interface SetIntegrationStateHandler {
        void onIntegrationStateSet(boolean success);
    }

    /** Asks Sesame to search for query; null, as there is no Sesame to answer. */
    public static SearchResults search(String query, int offset, int limit, boolean quickSearch, Object filter, int flags) {
        return null;
    }

    /** Asks Sesame to turn the integration under key on or off; the handler is told it failed. */
    public static void setIntegrationState(String key, boolean enabled, SetIntegrationStateHandler handler) {
        handler.onIntegrationStateSet(false);
    }
}
