package app.core;

/**
 * Something that records when a flow started.
 */
public interface TimingSource {
}
