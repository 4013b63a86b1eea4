package app.core;

public final class ConfigHolder {
    public final AppContext context;
    public AppConfig config;

    public ConfigHolder(AppConfig appConfig) {
        AppContext appContext = FlowOperators.UNSET_VALUE;
        this.config = appConfig;
        this.context = appContext;
    }
}
