/*
 * Checks that the temperature unit and fixed location picked on the settings' productivity screen
 * are what home sends in its weather request. Set-up marks the init status ready, clears tracked
 * activities, and sets the SettingsSource state that Koin provides to Pro, since weather on home
 * requires it. The only weather call in the test fails, and the failure logged under the
 * ErrorCallback tag carries the request text as its cause's message, which failedRequest waits for
 * and returns.
 */
package dralalio.launcher.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.ProStatus;
import app.core.SettingsSource;
import app.core.WeatherLocationController;
import app.core.WeatherRepository;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;
import dralalio.launcher.weather.NoWeatherDataException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs =
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        new InitStatus(prefs).setReady(1);
        // Activities other tests left tracked would otherwise count as open screens for this one.
        ActivityTracker.activities.clear();
        // Weather on home is a Pro feature: this user has Pro.
        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
    }

    @Test
    public void theUnitsAndPlacePickedUnderFeaturesAreWhatHomeAsksTheWeatherFor() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_category_productivity)).performClick();
        SettingsScreensTest.row(settings, "Units").performClick();
        AlertDialog units = ShadowAlertDialog.getLatestAlertDialog();
        // List item 1 of the units dialog is the choice stored as "FAHRENHEIT", saved only once
        // the positive button is pressed.
        shadowOf(units.getListView()).performItemClick(1);
        units.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("FAHRENHEIT", prefs.getString(WeatherRepository.KEY_UNIT, null));

        // No place is found under the name typed, so the place is entered as coordinates.
        SettingsScreensTest.row(settings, "Fixed location").performClick();
        // The fixed-location dialog must replace the units one before its text field is filled.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != units);
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) city.findViewById(R.id.edit_text)).setText("Atlantis");
        // The negative button of the name dialog switches to coordinates entry, as used when no
        // place is found by name.
        city.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The coordinates dialog is recognised by its first_input field rather than by its title.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.first_input) != null);
        AlertDialog coordinates = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) coordinates.findViewById(R.id.first_input)).setText("45.5");
        EditText longitude = coordinates.findViewById(R.id.second_input);
        longitude.setText("4.75");
        // The IME done action on the second field submits the pair, stored as the name "45.5,
        // 4.75".
        longitude.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("45.5, 4.75", prefs.getString(WeatherLocationController.KEY_NAME, null));

        // Weather on home is enabled through its preference directly before home is built.
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String request = failedRequest();
        // The unit picked earlier reaches the request as units=imperial, next to the latitude and
        // longitude entered.
        assertTrue(request, request.contains("lat=45.5") && request.contains("lon=4.75") && request.contains("units=imperial"));
        // The failure is handed on and the weather line stays hidden.
        View tile = ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildAt(0);
        // The weather line sits in the first home tile and stays GONE after the failed request.
        assertEquals(View.GONE, tile.findViewById(R.id.weather_text).getVisibility());
    }

    /** The request of the weather failure handed to the error listener, once there is one. */
    private static String failedRequest() {
        // The failure is logged after home starts, so the log is polled until an ErrorCallback
        // entry with message "weather" exists.
        TestApps.idleUntil(() -> ShadowLog.getLogsForTag("ErrorCallback").stream().anyMatch(log -> "weather".equals(log.msg)));
        Throwable failure = ShadowLog.getLogsForTag("ErrorCallback").stream().filter(log -> "weather".equals(log.msg)).findFirst().get().throwable;
        assertTrue(failure instanceof NoWeatherDataException);
        // The cause's message is the text of the request that failed, which the test searches for
        // its parameters.
        return failure.getCause().getMessage();
    }
}
