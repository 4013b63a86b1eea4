package app.core;

/** A stream of data packets. */
public interface PacketStream {
}
