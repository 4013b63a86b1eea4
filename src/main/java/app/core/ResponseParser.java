package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;

/** Turns a server's response into the value it carries. */
public interface ResponseParser {
    Object parseResponse(ServerResponse response, JsonDecoder decoder) throws ParseServerResponseException;
}
