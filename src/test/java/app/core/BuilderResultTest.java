package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class BuilderResultTest {

    private static BuilderResult dialog(String title, boolean closeOnPositive) {
        return new BuilderResult(title, "message", null, null, null, "ok", "cancel", "OK", null,
            false, false, "Cancel", null, false, true, false, 0, null, false, false, closeOnPositive, true);
    }

    /** Dialogs with the same options are equal and hash alike; one differing flag tells them apart. */
    @Test
    public void equalOptionsMakeEqualDialogs() {
        assertEquals(dialog("Title", true), dialog("Title", true));
        assertEquals(dialog("Title", true).hashCode(), dialog("Title", true).hashCode());
        assertNotEquals(dialog("Title", true), dialog("Title", false));
        assertNotEquals(dialog("Title", true).hashCode(), dialog("Title", false).hashCode());
    }
}
