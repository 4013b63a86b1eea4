package dralalio.launcher.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that tells why a feature uses a permission (the system opens it from its privacy
 * pages): it only shows that dialog and closes with it. {@link #usageCount} counts the times it was
 * opened in this process.
 */
public class PermissionUsageActivity extends AppCompatActivity {
    public static int usageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usageCount++;
    }
}
