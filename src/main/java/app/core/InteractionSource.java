package app.core;

/** Parts of the home screen interactions are logged under: {@link #name} is the screen, {@link #id} its group. */
public enum InteractionSource {
    FAVORITES("favorites", 4);

    public final String name;
    public final int id;

    InteractionSource(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
