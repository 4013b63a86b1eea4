package dralalio.launcher.backup.widgets;

import kotlin.jvm.functions.Function1;

/**
 * Puts widgets of a backup back on the home screen: {@link #runner} restores the widget it is
 * called with.
 */
public class WidgetBackupController {
    public final Function1<Object, Object> runner;

    public WidgetBackupController(Function1<Object, Object> runner) {
        this.runner = runner;
    }
}
