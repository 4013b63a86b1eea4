package app.core;

/** What a selectable item is to accessibility services (Compose's Role), e.g. a radio button. */
public final class LabelStyle {
    public static final LabelStyle RADIO_BUTTON = new LabelStyle(3);

    public final int role;

    public LabelStyle(int role) {
        this.role = role;
    }
}
