package dralalio.launcher.theming;

/** Gives the colours of the launcher's current theme. */
public interface ThemeHost {
    Colors colors();

    /** A theme's colours: the accent colour (ARGB). */
    final class Colors {
        public final int accent;

        public Colors(int accent) {
            this.accent = accent;
        }
    }
}
