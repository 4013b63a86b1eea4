package app.core;

/**
 * The payload of a backend analytics request (SingularRequest): the typed body its serializer
 * writes.
 */
public interface Payload {
}
