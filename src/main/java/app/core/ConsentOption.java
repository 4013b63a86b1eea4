package app.core;

/** Something the launcher collects with the user's consent, as the privacy dialog lists it. */
public final class ConsentOption {
    public final int titleRes;
    public final int descriptionRes;

    public ConsentOption(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
}
