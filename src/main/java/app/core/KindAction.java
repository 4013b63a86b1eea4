/*
 * Runs one of two callbacks chosen by kind over a shared map. Kind 0 folds timed events into
 * per-name summaries. Any other kind fills in a dialog that reports the map's contents.
 */
package app.core;

import dralalio.launcher.R;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class KindAction implements Action {
    public final int kind;
    public final LinkedHashMap map;

    public KindAction(int kind, LinkedHashMap linkedHashMap) {
        this.kind = kind;
        this.map = linkedHashMap;
    }

    @Override // app.core.Action
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unitResult = Unit.INSTANCE;
        LinkedHashMap linkedHashMap = this.map;
        switch (kind) {
            case 0:
                // A new name gets a summary with duration end minus start. A repeated name widens
                // the span and adds its duration. For example, events A [10,20] then A [30,35]
                // give start 10, end 35 and total 15.
                TimedEvent event = (TimedEvent) obj;
                TimedSummary summary = (TimedSummary) linkedHashMap.get(event.name);
                if (summary == null) {
                    String name = event.name;
                    long start = event.start;
                    linkedHashMap.put(name, new TimedSummary(name, start, event.end, event.end - start));
                } else {
                    summary.start = Math.min(summary.start, event.start);
                    summary.end = Math.max(summary.end, event.end);
                    summary.total = (event.end - event.start) + summary.total;
                }
                return unitResult;
            default:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.deep_links_check_title));
                // The message text embeds the map's own string form.
                DialogBuilder.setMessage(dialogBuilder, "Verification status for domains: " + linkedHashMap, 2);
                DialogBuilder.setPositiveButton(dialogBuilder, "Change open by default", null, false, false, null,
                        new DialogCallback(3, 0, null), 62);
                DialogBuilder.clearCancelButton(dialogBuilder);
                return unitResult;
        }
    }
}
