package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A secret command as typed: its type and its parameters (the dot-separated parts after the
 * name), e.g. "/widgetwidth.4.l" is WIDGETWIDTH with ["4", "l"].
 */
public final class SecretCommand {
    public final CommandType command;
    public final List<String> path;

    public SecretCommand(CommandType command, List<String> path) {
        this.command = command;
        this.path = path;
    }

    public CommandType getType() {
        return command;
    }

    public List<String> getParameters() {
        return path;
    }

    /**
     * The command text (a leading "/" is optional) as a command, or null when it names no
     * command, or a command only internal devices (linked to the daemon) may run on another one.
     */
    public static SecretCommand parse(String text, DaemonClient daemonClient) {
        String body = text.startsWith("/") ? text.substring(1) : text;
        if (body.isEmpty()) {
            return null;
        }
        List<String> parts = new ArrayList<>(Arrays.asList(body.split("\\.", -1)));
        CommandType type = CommandType.byName(parts.remove(0));
        if (type == null) {
            return null;
        }
        if (type.origin == CommandOrigin.INTERNAL_ONLY && daemonClient.registration() == null) {
            return null;
        }
        return new SecretCommand(type, parts);
    }
}
