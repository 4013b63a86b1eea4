package app.core;

/** The setup graph's detail screen (a setup step). */
public final class SetupDetailRoute {
    public static final SetupDetailRoute INSTANCE = new SetupDetailRoute();

    public final String path = "setup/detail";

    private SetupDetailRoute() {
    }

    @Override
    public String toString() {
        return path;
    }
}
