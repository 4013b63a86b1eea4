package app.core;

/**
 * The context a {@link ConfigHolder} keeps beside its configuration; {@link FlowOperators#UNSET_VALUE}
 * until one is given.
 */
public interface ConfigContext {
}
