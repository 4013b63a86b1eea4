package app.core;

/** The name of a Play services dynamite module (such as "module:cronet_dynamite"). */
public final class ModuleName {
    public final String name;

    public ModuleName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
