package app.core;

import static org.junit.Assert.assertEquals;

import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The launcher's start fetches the remote config; without its server the fetch fails and is logged. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {
    @Test
    public void theStartFetchesTheRemoteConfig() {
        RuntimeEnvironment.getApplication();
        TestApps.idleUntil(() -> !ShadowLog.getLogsForTag("RemoteConfigReader").isEmpty());
        assertEquals("Remote config fetch failed", ShadowLog.getLogsForTag("RemoteConfigReader").get(0).msg);
    }
}
