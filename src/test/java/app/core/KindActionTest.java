/*
 * Folds three TimedEvents through one KindAction into a LinkedHashMap keyed by event name.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;

import org.junit.Test;

public class KindActionTest {
    @Test
    public void foldsEventsOfOneNameIntoOneSummary() {
        LinkedHashMap<String, TimedSummary> map = new LinkedHashMap<>();
        KindAction fold = new KindAction(0, map);
        fold.invoke(new TimedEvent("load", 10, 20));
        fold.invoke(new TimedEvent("load", 15, 30));
        fold.invoke(new TimedEvent("draw", 5, 7));

        // The two load events, 10..20 and 15..30, merge into start 10, end 30 and total 10 + 15 =
        // 25; draw's 5..7 gives 2.
        TimedSummary load = map.get("load");
        assertEquals(10, load.start);
        assertEquals(30, load.end);
        assertEquals(25, load.total);
        assertEquals(2, map.get("draw").total);
    }
}
