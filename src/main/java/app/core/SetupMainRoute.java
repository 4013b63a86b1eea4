/*
 * One shared instance stands for the setup graph's main screen, and its text form is the route
 * path.
 */
package app.core;

/** The setup graph's main screen. */
public final class SetupMainRoute {
    public static final SetupMainRoute INSTANCE = new SetupMainRoute();

    public final String path = "setup/main";

    private SetupMainRoute() {
    }

    @Override
    public String toString() {
        return path;
    }
}
