/*
 * Runs case 16 of MenuActionHandler as a merge from old SharedPreferences into DataStore
 * Preferences. Given a snapshot of the prefs with its tracked-key set and the current
 * MutablePreferences, the merged result must add only the tracked keys the map lacks and must
 * leave held entries alone.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActionHandlerTest {

    /** Case 16: the example of its comment, tracked keys {a, c} over shared prefs {a, b, c}. */
    @Test
    public void importsOnlyTrackedSharedPreferencesTheMapDoesNotHoldYet() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("old", Context.MODE_PRIVATE);
        // commit writes synchronously, so all three values are there before the snapshot is taken.
        shared.edit().putInt("a", 1).putBoolean("b", true).putString("c", "x").commit();
        Set<String> tracked = new HashSet<>();
        tracked.add("a");
        tracked.add("c");
        Map<Preferences.Key<?>, Object> held = new LinkedHashMap<>();
        // "c" is already held, so the old "x" must not replace "kept".
        held.put(new Preferences.Key<String>("c"), "kept");
        MutablePreferences current = new MutablePreferences(held, true);

        // 16 selects the case named in the test's comment.
        Preferences merged = (Preferences) new MenuActionHandler(3, 16, null)
            .invoke(new PrefsSnapshot(shared, tracked), current, null);

        // "c" keeps "kept", "a" is imported as 1, and "b" is absent because it is not tracked;
        // Map.equals compares entries, so order does not matter.
        Map<Preferences.Key<?>, Object> expected = new LinkedHashMap<>();
        expected.put(new Preferences.Key<String>("c"), "kept");
        expected.put(new Preferences.Key<Integer>("a"), 1);
        assertEquals(expected, merged.asMap());
    }
}
