package app.core;

/** What a dialog is built with besides its content: the settings it applies its choice to. */
public final class DialogArguments {
    public Settings settings;
}
