package app.core;

import org.koin.core.parameter.ParametersHolder;

/** The parameters a module definition was asked with (Koin's ParametersHolder). */
public final class ScopeArgs {
    public final ParametersHolder parameters;

    public ScopeArgs(ParametersHolder parameters) {
        this.parameters = parameters;
    }
}
