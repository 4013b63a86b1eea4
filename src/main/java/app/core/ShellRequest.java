package app.core;

/** A command to run in a shell: the command line, where it runs, and whether it takes arguments. */
public final class ShellRequest {
    public final String commandLine;
    public final RequestSource source;
    public final boolean withArguments;

    public ShellRequest(String commandLine, RequestSource source, boolean withArguments) {
        this.commandLine = commandLine;
        this.source = source;
        this.withArguments = withArguments;
    }
}
