/*
 * Stand-in for the launcher backend's analytics data service (the backend can't be reached from
 * this build): a request for the user's analytics data never gets through.
 */
package dralalio.launcher.backend.analytics;

import dralalio.launcher.util.exception.ServerUnreachableException;

/** Asks the launcher's backend to send the user the analytics data it holds about them. */
public final class AnalyticsDataApi {
    /** Sends the request for the app instance {@code appInstanceId}; this build has no backend, so it fails. */
    public void requestData(String appInstanceId) throws ServerUnreachableException {
        throw new ServerUnreachableException();
    }
}
