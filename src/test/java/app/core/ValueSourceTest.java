/*
 * Opens an entry for the home filter on a LauncherViewModel. It then calls compareAndUpdate first
 * with the settings filter and then with home, checking the entry's ready state after each call.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ValueSource.compareAndUpdate closes the current entry only for its own screen. */
@RunWith(RobolectricTestRunner.class)
public class ValueSourceTest {
    @Test
    public void closesOnlyTheEntryOfTheGivenScreen() {
        ValueFilter home = new ValueFilter("home");
        ValueFilter settings = new ValueFilter("settings");
        LauncherViewModel source = new LauncherViewModel();
        // The cast relies on resolve returning a ValueEntry.
        ValueEntry entry = (ValueEntry) source.resolve(home, value -> null);

        // A filter other than the current entry's gives false and leaves the entry ready.
        assertFalse(ValueSource.compareAndUpdate(source, null, true, settings, 1));
        assertTrue(entry.isReady());

        // The matching filter closes the entry and publishes a new one in its place, which is not
        // ready either.
        assertTrue(ValueSource.compareAndUpdate(source, null, true, home, 1));
        assertFalse(entry.isReady());
        ValueEntry published = source.currentEntry();
        assertNotSame(entry, published);
        assertFalse(published.isReady());
    }
}
