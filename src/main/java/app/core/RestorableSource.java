package app.core;

/**
 * The item an icon dialog was opened for ({@link #isRestorable}), whose icon the dialog can put
 * back ({@link MenuActionHandler} case 20).
 */
public class RestorableSource {
    public final IconHolder isRestorable;

    public RestorableSource(IconHolder isRestorable) {
        this.isRestorable = isRestorable;
    }
}
