package app.core;

/** No icon pack: apps show the icons they come with. */
public final class SystemIconPack extends IconPack {
    public static final SystemIconPack INSTANCE = new SystemIconPack();

    private SystemIconPack() {
    }

    @Override
    public String name() {
        return null;
    }

    @Override
    public String toString() {
        return "SystemIconPack";
    }
}
