/*
 * A timed screen that stamps the wall-clock time at construction and keeps a survey host, which
 * getHost returns, and an untyped list of items.
 */
package app.core;

import java.util.ArrayList;

public final class TimedSurveyScreen extends TimedScreenBase {
    public final SurveyHost host;
    public final ArrayList items;

    public TimedSurveyScreen(SurveyHost host, ArrayList items) {
        super(System.currentTimeMillis());
        this.host = host;
        this.items = items;
    }

    @Override
    public final ScreenHost getHost() {
        return this.host;
    }
}
