package app.core;

/** A source of message descriptions, one of those a schema factory asks in turn. */
public interface InfoFactory extends FactoryProvider {
}
