package app.core;

/** A screen that offers help: the help links its help entry opens. */
public class ActionSource {
    public final Object links;

    public ActionSource(Object links) {
        this.links = links;
    }
}
