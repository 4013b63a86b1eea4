package app.core;

/** Reads the parts of a server response. */
public final class ResponseReader {
    private ResponseReader() {
    }

    /** The response's body text; an empty body reads as the empty string. */
    public static String readBody(ServerResponse response) {
        return response.body != null ? response.body : "";
    }
}
