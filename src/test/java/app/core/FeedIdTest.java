package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FeedIdTest {

    /** Feeds are told apart by type alone, and print with their fixed group. */
    @Test
    public void typeIdentifiesFeed() {
        assertEquals(new FeedId(1), new FeedId(1));
        assertEquals(34, new FeedId(1).hashCode());
        assertNotEquals(new FeedId(1), new FeedId(2));
        assertEquals("FeedId(type=2, group=3)", new FeedId(2).toString());
    }
}
