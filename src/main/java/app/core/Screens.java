package app.core;

/** The screens analytics name by id: {@link #NONE} when no screen is open. */
public final class Screens {
    public static final int NONE = -1;

    private Screens() {
    }

    /** The analytics name of the screen {@code id}. */
    public static String nameOf(int id) {
        return "screen_" + id;
    }
}
