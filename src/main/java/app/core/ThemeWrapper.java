package app.core;

import kotlin.Unit;

/**
 * The launcher's theme around a screen's composed content: a restartable group that runs content
 * with the theme's locals (ThemeLocals / TypeLocals defaults) in place.
 */
public final class ThemeWrapper {
    private static final int GROUP_KEY = 0x7e3a1b;

    private ThemeWrapper() {
    }

    /** Runs content (a composable lambda: composer, changed) inside the theme's group. */
    public static void wrap(CoroutineFunction content, GroupComposer composer, int changed) {
        composer.startRestartGroup(GROUP_KEY);
        int dirty = changed;
        // Bits 1-3: whether content changed (4), stayed the same (2), or the caller knows (6).
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            content.invoke(composer, Integer.valueOf(dirty & 14));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ignored) -> {
                wrap(content, (GroupComposer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
