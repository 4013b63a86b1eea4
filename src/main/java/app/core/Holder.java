package app.core;

/** An object holding one flag; {@link PrimaryHolder} and {@link SecondaryHolder} are the shared ones. */
public abstract class Holder {
    public boolean flag;
}
