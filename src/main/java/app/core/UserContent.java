package app.core;

/** The Niagarald user data as stored: its text (JSON). */
public final class UserContent {
    public final String text;

    public UserContent(String text) {
        this.text = text;
    }
}
