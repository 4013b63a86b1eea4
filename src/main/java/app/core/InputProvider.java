package app.core;

/**
 * A source of answers to text typed into a field (the search field's providers): {@link #validate}
 * tells whether it answers the input, {@link #createRequest} makes the request whose task produces
 * the answer, given the input and the one before it.
 */
public abstract class InputProvider {
    public abstract boolean validate(String input);

    public abstract TaskRequest createRequest(String input, String other);
}
