package dralalio.launcher.notification.batching;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The screen of batched notifications: the notifications held back to be shown together. None
 * are batched in this build, so it says so.
 */
public class BatchedNotificationsActivity extends Activity {
    /** The request code the screen is started with for its result. */
    public static final int REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.batched_notifications_empty);
        setContentView(text);
    }
}
