package app.core;

/** Takes strings one at a time. */
public interface StringSink {
    void append(String str);
}
