package app.core;

/** The route of the setup graph. */
public final class SetupRoute {
    public static final SetupRoute INSTANCE = new SetupRoute();

    public final String path = "setup";

    private SetupRoute() {
    }

    @Override
    public String toString() {
        return path;
    }
}
