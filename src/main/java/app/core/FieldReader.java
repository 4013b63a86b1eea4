package app.core;

/**
 * Reads the fields of an encoded message one by one (protobuf's Reader).
 */
public interface FieldReader {
}
