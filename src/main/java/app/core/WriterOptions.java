package app.core;

import kotlinx.serialization.json.Json;

/**
 * The JSON format a writer writes for ({@link IndentingWriter}): the kotlinx.serialization
 * {@link Json} instance and, as {@link #config}, the parts of its configuration the writers read.
 */
public final class WriterOptions {
    public final Json json;
    public final Config config;

    public WriterOptions(Json json) {
        this.json = json;
        this.config = new Config(json.getConfiguration().getPrettyPrintIndent());
    }

    /** What the writers read of the format's configuration. */
    public static final class Config {
        /** The text written once per indentation level (Json's prettyPrintIndent). */
        public final String indentText;

        public Config(String indentText) {
            this.indentText = indentText;
        }
    }
}
