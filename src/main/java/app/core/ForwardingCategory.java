package app.core;

/** Sends an event with its context (JSON) and none to three arguments. */
public interface ForwardingCategory {
    void sendNone(String contextJson);

    void sendOne(String contextJson, Object first);

    void sendTwo(String contextJson, Object first, Object second);

    void sendThree(String contextJson, Object first, Object second, Object third);
}
