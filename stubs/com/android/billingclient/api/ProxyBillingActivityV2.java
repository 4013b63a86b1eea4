// Stand-in for Google Play Billing's ProxyBillingActivityV2, which is not available to this
// build. The real activity runs a Play purchase flow; here no flow is started, so nothing is
// ever bought (answers unpaid). Only the members the launcher's code uses are here.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the purchase flow's response code and extras. */
    public ResultReceiver resultReceiver;
}
