package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity the launcher's screens build on. Subclasses get {@link #onWindowReady()}
 * once the activity's window and decor view exist, right after creation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onWindowReady();
    }

    /** Called once per creation, when {@code getWindow()} and its decor view can be used. */
    public void onWindowReady() {
    }
}
