/*
 * Checks both branches of SuspendBlock2 with one recording Action. Built with label 0, it passes
 * its InstallableInput's value to the action and returns the action's result. Built with two
 * arguments, it passes the preferences themselves to the action and returns Unit.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.datastore.preferences.core.MutablePreferences;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

public class SuspendBlock2Test {

    @Test
    public void labelZeroPassesInstallableAndDefaultPassesPreferences() {
        List<Object> seen = new ArrayList<>();
        Action action = value -> {
            seen.add(value);
            return "done";
        };
        InstallableInput input = () -> "pkg";
        assertEquals("done", new SuspendBlock2(null, action, 0).invoke(input, null));

        MutablePreferences prefs = new MutablePreferences(new LinkedHashMap<>(), true);
        assertSame(Unit.INSTANCE, new SuspendBlock2(action, null).invoke(prefs, null));

        // The recorded order shows the installable call ran first and handed over "pkg", the
        // string its input supplies.
        assertEquals("pkg", seen.get(0));
        assertSame(prefs, seen.get(1));
    }
}
