package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionItemTest {

    /** Flag bits pick the defaults: 1 forces type 0, 0x10 copies it to viewType, 2 empties the text, 0x20 the kind. */
    @Test
    public void flagsPickDefaults() {
        SectionItem item = new SectionItem(5, "A", "apps", 7, 9, 0x11 | 0x2 | 0x20);
        assertEquals(0, item.type);
        assertEquals(0, item.viewType);
        assertEquals("", item.getStyledText().toString());
        assertEquals(2, item.kind);

        SectionItem plain = new SectionItem(5, "A", "apps", 7, 9, 0);
        assertEquals(5, plain.type);
        assertEquals(9, plain.viewType);
        assertEquals("A", plain.getStyledText().toString());
        assertEquals(4, plain.kind);
        // Equality goes by item id only.
        assertEquals(item, plain);
        assertNotEquals(plain, new SectionItem(5, "A", "apps", 8, 9, 0));
    }
}
