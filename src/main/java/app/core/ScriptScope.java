package app.core;

/** The variables of a running expression of the measurement service's script language. */
public class ScriptScope {
}
