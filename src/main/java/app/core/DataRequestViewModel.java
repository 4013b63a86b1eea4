package app.core;

import dralalio.launcher.backend.analytics.AnalyticsDataApi;
import dralalio.launcher.util.exception.ServerConnectionException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The "request my analytics data" dialog: sends the request for this app instance and keeps how
 * it went in {@link #outcome} (null while it runs, then true, or the error).
 */
public final class DataRequestViewModel {
    public final AnalyticsDataApi api;
    public final String appInstanceId;
    public final MutableStateFlow<Object> outcome = StateFlowKt.MutableStateFlow(null);

    public DataRequestViewModel(AnalyticsDataApi api, String appInstanceId) {
        this.api = api;
        this.appInstanceId = appInstanceId;
    }

    /** Sends the request and records how it went. */
    public void requestData() {
        try {
            api.requestData(appInstanceId);
            outcome.setValue(Boolean.TRUE);
        } catch (ServerConnectionException e) {
            outcome.setValue(e);
        }
    }
}
